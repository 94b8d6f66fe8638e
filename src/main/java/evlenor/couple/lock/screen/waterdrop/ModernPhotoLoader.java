package evlenor.couple.lock.screen.waterdrop;

/**
 * The LockBase picked on API 8 and up; like LockDefault it adds nothing.
 */
public final class ModernPhotoLoader extends LockBase {
}
