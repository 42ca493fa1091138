/*
 * Passes postfix to BasePayload and supplies its empty payload by decoding an empty string.
 */
package app.payload;

final class EmptyPayloadA extends BasePayload {

    EmptyPayloadA (byte[] postfix) {
        super(postfix);
    }

    @Override
    protected final byte[] getEmptyPayload() {
        return ByteCodec.decode("");
    }
}
