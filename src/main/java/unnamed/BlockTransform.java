/*
 * Single-method interface for a block step over two byte arrays.
 */
package unnamed;

/**
 * One in-place mixing step over a shared state; the buffers are part of the signature only.
 */
public interface BlockTransform {
    void processBlock(byte[] in, byte[] out);
}
