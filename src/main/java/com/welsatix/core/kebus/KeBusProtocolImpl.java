/*
 * Packs a KeBusMessage into a CAN frame identifier plus an 8-byte data field, and unpacks it
 * again. In the identifier, the sender occupies bits 22-28, the command bits 14-21, the receiver
 * bits 7-13 and the flags bits 0-6, which fits a 29-bit extended CAN ID. Each device id is itself
 * 7 bits, with the subsystem in bits 4-6 and the device in bits 0-3.
 */
package com.welsatix.core.kebus;

import com.welsatix.core.can.CanFrame;

import java.util.Arrays;

import javax.inject.Inject;

class KeBusProtocolImpl implements KeBusProtocol {

    @Inject
    public KeBusProtocolImpl() {}

    @Override
    public CanFrame encode(KeBusMessage message) {
        int id = 0;
        // The command is placed at bit 14, directly above the 7-bit receiver field at bits 7-13.
        id |= (message.getCommand().toByte() << 14);
        id |= (packDeviceId(message.getSender()) << 22);
        id |= (packDeviceId(message.getReceiver()) << 7);
        // Flags take the lowest 7 bits, the same width that decode extracts.
        id |= (message.getFlags() << 0);

        // A CAN data field carries at most 8 bytes, so longer payloads are rejected before a frame
        // is built.
        if (message.getPayload().length > 8) {
            throw new IllegalArgumentException(
                    String.format(
                            "KeBusMessage length is %d bytes. Length cannot be more than 8 bytes.",
                            message.getPayload().length
                    )
            );
        }
        // Shorter payloads are zero-padded. For example, a 3-byte payload becomes 8 bytes with 5
        // trailing zeros, and decode returns all 8.
        byte[] data = Arrays.copyOf(message.getPayload(), 8);

        return new CanFrame(id, data);
    }

    @Override
    public KeBusMessage decode(CanFrame frame) {
        int id = frame.getId();

        // Example: sender subsystem 2, device 5 packs to 0x25 = 37 at bit 22. Masking with
        // 0x7F<<22 and shifting back yields 37, which unpackDeviceId splits into subsystem 2 and
        // device 5.
        byte sender = (byte)extractBits(id, 0x7F, 22);
        int command = extractBits(id, 0xFF, 14);
        byte receiver = (byte)extractBits(id, 0x7F,  7);
        byte flags  = (byte)extractBits(id, 0x7F,  0);

        return new KeBusMessage(
                KeBusCommand.fromValue(command),
                unpackDeviceId(sender),
                unpackDeviceId(receiver),
                flags,
                frame.getData()
        );
    }

    private int extractBits(int id, int mask, int offset) {
        // The mask is shifted into position before the AND, so only the wanted field survives, and
        // then it is shifted down to bit 0.
        return (id & (mask << offset)) >>> offset;
    }

    private int packDeviceId(KeBusDeviceId deviceId) {
        int val = 0;

        // Subsystem values 1-7 need 3 bits, which matches the 0x7 mask in unpackDeviceId.
        val |= deviceId.getSubsystem().getValue() << 4;
        val |= deviceId.getDevice().getValue() << 0;

        return val;
    }

    private KeBusDeviceId unpackDeviceId(int id) {
        int subsystem = extractBits(id, 0x7, 4);
        int device = extractBits(id, 0xF, 0);
        return new KeBusDeviceId(subsystem, device);
    }

}
