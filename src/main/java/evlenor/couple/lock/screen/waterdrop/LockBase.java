/*
 * Empty abstract base that LockDefault extends; it declares no members.
 */
package evlenor.couple.lock.screen.waterdrop;

abstract class LockBase {
}
