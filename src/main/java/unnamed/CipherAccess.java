package unnamed;

/**
 * Marks the caller allowed to build a BitslicedBlockCipher.
 */
public interface CipherAccess {
}
