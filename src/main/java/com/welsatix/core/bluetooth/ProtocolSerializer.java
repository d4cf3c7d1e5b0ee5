package com.welsatix.core.bluetooth;

import com.welsatix.core.can.CanFrame;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Framing between the app and the Bluetooth CAN adapter. Every message is one type byte, one
 * length byte (payload size 0-255) and the payload. Type 0x01 is a CAN frame: 4-byte identifier,
 * big-endian, then the 0-8 data bytes. Type 0x02 is an authentication challenge (adapter to app)
 * and 0x03 an authentication response (app to adapter); their payload is the raw challenge or
 * response bytes. The parser skips messages of other types by their length.
 */
public class ProtocolSerializer {

    private static final int TYPE_CAN_FRAME = 0x01;
    private static final int TYPE_AUTHENTICATION_CHALLENGE = 0x02;
    private static final int TYPE_AUTHENTICATION_RESPONSE = 0x03;

    private static final int STATE_TYPE = 0;
    private static final int STATE_LENGTH = 1;
    private static final int STATE_PAYLOAD = 2;

    private int state = STATE_TYPE;
    private int type;
    private byte[] payload;
    private int received;

    public ProtocolSerializer() {
    }

    /**
     * Feeds one byte (0-255, as read from an InputStream). A completed message is passed to the
     * handler on the calling thread.
     */
    public void receiveByte(int b, ResultHandler handler) {
        switch (state) {
            case STATE_TYPE:
                type = b;
                state = STATE_LENGTH;
                break;

            case STATE_LENGTH:
                payload = new byte[b];
                received = 0;
                if (b == 0) {
                    finishMessage(handler);
                } else {
                    state = STATE_PAYLOAD;
                }
                break;

            case STATE_PAYLOAD:
                payload[received++] = (byte) b;
                if (received == payload.length) {
                    finishMessage(handler);
                }
                break;
        }
    }

    private void finishMessage(ResultHandler handler) {
        state = STATE_TYPE;

        if (type == TYPE_CAN_FRAME) {
            int id = ((payload[0] & 0xFF) << 24)
                    | ((payload[1] & 0xFF) << 16)
                    | ((payload[2] & 0xFF) << 8)
                    | (payload[3] & 0xFF);
            byte[] data = new byte[payload.length - 4];
            System.arraycopy(payload, 4, data, 0, data.length);
            handler.onCanFrame(new CanFrame(id, data));
        } else if (type == TYPE_AUTHENTICATION_CHALLENGE) {
            handler.onAuthenticationChallenge(new AuthenticationChallenge(payload));
        }
    }

    /**
     * One type 0x01 message per frame, in list order.
     */
    public static byte[] serializeCanFrames(List<CanFrame> frames) throws SerializationFailedException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream output = new DataOutputStream(bytes);

        try {
            for (CanFrame frame : frames) {
                writeHeader(output, TYPE_CAN_FRAME, 4 + frame.getDataLength());
                output.writeInt(frame.getId());
                if (frame.getData() != null) {
                    output.write(frame.getData());
                }
            }
            output.flush();
        } catch (IOException e) {
            throw new SerializationFailedException("Failed to write CAN frames.", e);
        }

        return bytes.toByteArray();
    }

    public static byte[] serializeAuthenticationResponse(AuthenticationResponse response) throws SerializationFailedException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream output = new DataOutputStream(bytes);

        try {
            writeHeader(output, TYPE_AUTHENTICATION_RESPONSE, response.getData().length);
            output.write(response.getData());
            output.flush();
        } catch (IOException e) {
            throw new SerializationFailedException("Failed to write authentication response.", e);
        }

        return bytes.toByteArray();
    }

    /**
     * The length must fit the one length byte.
     */
    private static void writeHeader(DataOutputStream output, int type, int length) throws IOException, SerializationFailedException {
        if (length > 255) {
            throw new SerializationFailedException("Payload of " + length + " bytes does not fit a message.");
        }
        output.writeByte(type);
        output.writeByte(length);
    }

    /**
     * Receives the messages completed by {@link ProtocolSerializer#receiveByte}.
     */
    public interface ResultHandler {

        void onCanFrame(CanFrame frame);

        void onAuthenticationChallenge(AuthenticationChallenge challenge);
    }

    public static class SerializationFailedException extends Exception {
        private static final long serialVersionUID = 1L;

        public SerializationFailedException(String message) {
            super(message);
        }

        public SerializationFailedException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
