package unnamed;

/**
 * Marks the caller allowed to build a BlockCipherEngine.
 */
public interface CipherMarker {
}
