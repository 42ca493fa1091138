/*
 * Mirrors EmptyPayloadA, passing postfix to BasePayload and decoding an empty string as its empty
 * payload.
 */
package app.payload;

final class EmptyPayloadB extends BasePayload {

    EmptyPayloadB (byte[] postfix) {
        super(postfix);
    }

    @Override
    protected final byte[] getEmptyPayload() {
        return ByteCodec.decode("");
    }
}
