/*
 * Final concrete subclass of the empty LockBase with a no-argument constructor.
 */
package evlenor.couple.lock.screen.waterdrop;

public final class LockDefault extends LockBase {

	public LockDefault() {
		super();
	}

}
