package com.welsatix.tools;

import com.welsatix.core.TargetByteBuffer;
import com.welsatix.core.curve.KeFSWeldingCurve;
import com.welsatix.core.deviceinfo.DeviceInfoFile;
import com.welsatix.core.kebus.KeBusDeviceId;
import com.welsatix.core.kebus.KeBusDeviceSubsystem;
import com.welsatix.core.kebus.KeBusSubsystem;
import com.welsatix.core.kefs.KeFSCurveFile;
import com.welsatix.core.kefs.KeFSFile;
import com.welsatix.core.kefs.KeFSFiles;
import com.welsatix.core.memorychannel.MemoryChannelFile;
import com.welsatix.core.panelsettings.PanelSettingsFile;
import com.welsatix.core.parameter.MaterialGroup;
import com.welsatix.core.parameter.ParameterNameCurveAccess;
import com.welsatix.core.parameter.ParameterNameDeviceInfo;
import com.welsatix.core.parameter.ParameterNameMemoryChannel;
import com.welsatix.core.parameter.ProductFamily;
import com.welsatix.core.parameter.WeldingProcess;
import com.welsatix.core.parameter.value.ParameterValueAccess;
import com.welsatix.core.weldingmachine.Family;
import com.welsatix.core.weldingmachine.PowerSourceType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Not a test of the suite (the name matches none of surefire's default includes): writes the
 * simulation's KeFS cache, src/main/assets/data/KeFS/KeFSCachedData.ser, which the app copies
 * to {@code <files>/KeFS/} on first start and reads in simulation mode.
 *
 *   mvn -q test -Dtest=GenerateSimulationData
 *
 * Every wire feeder (SUBSYSTEM_1..4, MIGUNIT) gets a version 3 device info file, default panel
 * settings, a curve wizard with a curve data file for each of its curves, a few stored memory
 * channels and a listing of exactly these files. No licence files are written. KeFSCachedData and KeFSFileFactory are package-private, so they
 * are created through reflection.
 */
public class GenerateSimulationData {

    private static final String OUTPUT = "src/main/assets/data/KeFS/KeFSCachedData.ser";
    private static final String FAMILY_NAME = Family.FASTMIG_X.getName();
    private static final PowerSourceType POWER_SOURCE = PowerSourceType.PS_350A;
    private static final KeBusSubsystem[] SUBSYSTEMS = {
            KeBusSubsystem.SUBSYSTEM_1, KeBusSubsystem.SUBSYSTEM_2,
            KeBusSubsystem.SUBSYSTEM_3, KeBusSubsystem.SUBSYSTEM_4 };

    /**
     * Curve wizard rows: process, material group, gas (title), material (variant), wire or
     * electrode diameter in 0.1 mm, curve info (sub-variant). The first row of a process type is
     * its default curve.
     */
    private static final Object[][] CURVES = {
            { WeldingProcess.MIG, MaterialGroup.FE, "Ar+18%CO2", "Fe", 10, "Standard" },
            { WeldingProcess.MIG, MaterialGroup.FE, "Ar+18%CO2", "Fe", 12, "Standard" },
            { WeldingProcess.MIG, MaterialGroup.SS, "Ar+2%CO2", "Ss", 10, "Standard" },
            { WeldingProcess.MIG, MaterialGroup.AL, "Ar", "AlMg5", 12, "Standard" },
            { WeldingProcess.ONEMIG, MaterialGroup.FE, "Ar+18%CO2", "Fe", 10, "Standard" },
            { WeldingProcess.ONEMIG, MaterialGroup.FE, "Ar+18%CO2", "Fe", 12, "Standard" },
            { WeldingProcess.PULSEMIG, MaterialGroup.FE, "Ar+18%CO2", "Fe", 10, "Standard" },
            { WeldingProcess.PULSEMIG, MaterialGroup.FE, "Ar+18%CO2", "Fe", 12, "Standard" },
            { WeldingProcess.PULSEMIG, MaterialGroup.SS, "Ar+2%CO2", "Ss", 10, "Standard" },
            { WeldingProcess.PULSEMIG, MaterialGroup.AL, "Ar", "AlMg5", 12, "Standard" },
            { WeldingProcess.WISEROOT, MaterialGroup.FE, "CO2", "Fe", 10, "Root" },
            { WeldingProcess.WISEROOT, MaterialGroup.FE, "CO2", "Fe", 12, "Root" },
            { WeldingProcess.WISETHIN, MaterialGroup.FE, "Ar+18%CO2", "Fe", 8, "Thin" },
            { WeldingProcess.WISETHIN, MaterialGroup.FE, "Ar+18%CO2", "Fe", 10, "Thin" },
            { WeldingProcess.PIPEROOT, MaterialGroup.FE, "CO2", "Fe", 10, "Root" },
            { WeldingProcess.PIPEROOT, MaterialGroup.FE, "CO2", "Fe", 12, "Root" },
            { WeldingProcess.WISETHINPLUS, MaterialGroup.FE, "Ar+18%CO2", "Fe", 8, "Thin" },
            { WeldingProcess.WISETHINPLUS, MaterialGroup.FE, "Ar+18%CO2", "Fe", 10, "Thin" },
            { WeldingProcess.MMA, MaterialGroup.FE, "All", "Fe", 25, "Basic" },
            { WeldingProcess.MMA, MaterialGroup.FE, "All", "Fe", 32, "Basic" },
            { WeldingProcess.MMA, MaterialGroup.SS, "All", "Ss", 25, "Rutile" },
            { WeldingProcess.CC, MaterialGroup.FE, "All", "Fe", 0, "Standard" },
            { WeldingProcess.CC, MaterialGroup.SS, "All", "Ss", 0, "Standard" },
            { WeldingProcess.CV, MaterialGroup.FE, "All", "Fe", 0, "Standard" },
            { WeldingProcess.CV, MaterialGroup.SS, "All", "Ss", 0, "Standard" },
    };

    /**
     * Stored memory channels: channel id (user * 10 + channel), row in CURVES, name, wire feed
     * speed in 0.01 m/min.
     */
    private static final Object[][] CHANNELS = {
            { 0, 1, "Fe 1.2 MIG", 800 },
            { 1, 8, "Ss 1.0 Pulse", 650 },
            { 2, 9, "AlMg5 1.2 Pulse", 900 },
            { 200, 19, "Fe 3.2 MMA", 500 },
    };

    @Test
    public void generate() throws Exception {
        main(new String[0]);
    }

    /**
     * @param args optional output path; the default is relative to the project directory.
     */
    public static void main(String[] args) throws Exception {
        File output = new File(args.length > 0 ? args[0] : OUTPUT);
        KeFSFiles keFSFiles = (KeFSFiles) newInstance("com.welsatix.core.kefs.KeFSFileFactory");
        Object cachedData = newInstance("com.welsatix.core.kefs.cache.KeFSCachedData");
        Method putFiles = accessibleMethod(cachedData, "putFiles", KeBusDeviceId.class, KeFSFile[].class);
        Method putData = accessibleMethod(cachedData, "putData", KeFSFile.class, byte[].class);

        for (KeBusSubsystem subsystem : SUBSYSTEMS) {
            KeBusDeviceId deviceId = new KeBusDeviceId(subsystem, KeBusDeviceSubsystem.MIGUNIT);
            List<KeFSFile> listed = new ArrayList<KeFSFile>();
            List<byte[]> datas = new ArrayList<byte[]>();

            listed.add(keFSFiles.getDeviceFile(deviceId));
            datas.add(createDeviceInfo(subsystem));
            listed.add(keFSFiles.getSubsystemInfoFile(subsystem));
            datas.add(createPanelSettings());
            listed.add(keFSFiles.getCurveFile(subsystem));
            datas.add(createCurveWizard());
            for (int row = 0; row < CURVES.length; row++) {
                // Memory channel parameter lists need each curve's access data.
                listed.add(new KeFSFile(deviceId, curveDir(row), curveId(row)));
                datas.add(createCurveData(row));
            }
            for (Object[] channel : CHANNELS) {
                int id = (Integer) channel[0];
                byte[] data = createChannel(deviceId, channel);
                // saveChannel keeps a backup copy at id + 1000, so the listing holds both.
                listed.add(keFSFiles.getIndexedFile(subsystem, id));
                datas.add(data);
                listed.add(keFSFiles.getExtendedIndexedFile(subsystem, id));
                datas.add(data);
            }

            // The listing goes in first; putData then finds each file already listed.
            putFiles.invoke(cachedData, deviceId, listed.toArray(new KeFSFile[listed.size()]));
            for (int i = 0; i < listed.size(); i++) {
                putData.invoke(cachedData, listed.get(i), datas.get(i));
            }
        }

        output.getAbsoluteFile().getParentFile().mkdirs();
        ObjectOutputStream stream = new ObjectOutputStream(new FileOutputStream(output));
        try {
            stream.writeObject(cachedData);
        } finally {
            stream.close();
        }
        System.out.println("Wrote " + output.getAbsolutePath() + " (" + output.length() + " bytes)");
    }

    private static byte[] createDeviceInfo(KeBusSubsystem subsystem) {
        DeviceInfoFile file = new DeviceInfoFile();
        file.selectVersion(3);
        ParameterValueAccess values = file.getValueAccess();
        values.setValue(ParameterNameDeviceInfo.DeviceNumber, (long) KeBusDeviceSubsystem.MIGUNIT.getValue());
        values.setValue(ParameterNameDeviceInfo.SubSystemNumber, (long) subsystem.getValue());
        values.setValue(ParameterNameDeviceInfo.Spare1, 0L);
        values.setValue(ParameterNameDeviceInfo.Spare2, 0L);
        values.setValue(ParameterNameDeviceInfo.TimeAndDate, pad("2024-01-01 12:00", 20, '\0'));
        values.setValue(ParameterNameDeviceInfo.BootSWVersion, pad("1.00", 12, '\0'));
        values.setValue(ParameterNameDeviceInfo.SystemSWVersion, pad("1.00", 12, '\0'));
        values.setValue(ParameterNameDeviceInfo.SWVersion, pad("1.00", 12, '\0'));
        values.setValue(ParameterNameDeviceInfo.SWItemNumber, pad("SIM", 12, '\0'));
        values.setValue(ParameterNameDeviceInfo.Programmer, pad("SIM", 12, '\0'));
        values.setValue(ParameterNameDeviceInfo.SerialNumber, pad("SIM00000" + subsystem.getValue(), 12, '\0'));
        values.setValue(ParameterNameDeviceInfo.FamilyName, pad(FAMILY_NAME, 32, '\0'));
        values.setValue(ParameterNameDeviceInfo.DeviceName, pad("Wire Feeder " + subsystem.getValue(), 32, '\0'));
        return file.toBytes();
    }

    /**
     * Same bytes as PanelSettingsFactoryImpl.createDefaultBytes.
     */
    private static byte[] createPanelSettings() {
        PanelSettingsFile file = new PanelSettingsFile();
        file.resetToDefaults();
        return file.toBytes();
    }

    /**
     * Curve wizard version 1: u8 version, then per curve s16 dir, s16 id, u8 diameter, three
     * NUL-terminated strings and the end mark "\n\r".
     */
    private static byte[] createCurveWizard() {
        ByteBuffer buffer = TargetByteBuffer.allocate(4096);
        buffer.put((byte) 1);
        for (int row = 0; row < CURVES.length; row++) {
            buffer.putShort(curveDir(row));
            buffer.putShort(curveId(row));
            buffer.put((byte) (int) (Integer) CURVES[row][4]);
            putString(buffer, (String) CURVES[row][2]);
            putString(buffer, (String) CURVES[row][3]);
            putString(buffer, (String) CURVES[row][5]);
            buffer.putShort((short) 3338);
        }
        return Arrays.copyOf(buffer.array(), buffer.position());
    }

    /**
     * Curve data version 1: 24-byte header, the three texts, then the parameter data: WFS
     * adjustment limits with mean current and voltage over WFS for MIG curves, current (MMA, CC)
     * or voltage (CV) limits for the others. Checksum is left 0; nothing reads it.
     */
    private static byte[] createCurveData(int row) {
        WeldingProcess process = (WeldingProcess) CURVES[row][0];
        int diameter = (Integer) CURVES[row][4];
        ByteBuffer texts = TargetByteBuffer.allocate(128);
        int gasOffset = 24;
        putString(texts, (String) CURVES[row][2]);
        int materialOffset = 24 + texts.position();
        putString(texts, (String) CURVES[row][3]);
        int infoOffset = 24 + texts.position();
        putString(texts, (String) CURVES[row][5]);
        int dataOffset = 24 + texts.position();

        ByteBuffer buffer = TargetByteBuffer.allocate(256);
        buffer.put((byte) 0);
        buffer.put((byte) 1);
        buffer.put((byte) 1);
        buffer.put((byte) materialValue((MaterialGroup) CURVES[row][1]));
        buffer.put((byte) diameter);
        buffer.put((byte) process.getValue());
        buffer.putShort(curveId(row));
        buffer.putShort(curveDir(row));
        buffer.put((byte) 1);
        buffer.put((byte) ProductFamily.FASTMIGPULSE.getValue());
        buffer.putShort((short) 0);
        buffer.putShort((short) 0);
        buffer.putShort((short) gasOffset);
        buffer.putShort((short) materialOffset);
        buffer.putShort((short) infoOffset);
        buffer.putShort((short) dataOffset);
        buffer.put(texts.array(), 0, texts.position());
        if (process.getType() == WeldingProcess.Type.MIG) {
            putConstant(buffer, ParameterNameCurveAccess.MIN_ADJUSTMENT, 100);
            putConstant(buffer, ParameterNameCurveAccess.MAX_ADJUSTMENT, 2000);
            putLine(buffer, ParameterNameCurveAccess.INFO_MEAN_CURRENT, 100, 5 * diameter, 2000, 25 * diameter + 30);
            putLine(buffer, ParameterNameCurveAccess.INFO_MEAN_VOLTAGE, 100, 140, 2000, 300);
        } else if (process == WeldingProcess.CV) {
            putConstant(buffer, ParameterNameCurveAccess.MIN_CURVE, 100);
            putConstant(buffer, ParameterNameCurveAccess.MAX_CURVE, 350);
        } else {
            putConstant(buffer, ParameterNameCurveAccess.MIN_CURVE, diameter == 0 ? 10 : 2 * diameter);
            putConstant(buffer, ParameterNameCurveAccess.MAX_CURVE, diameter == 0 ? 300 : 5 * diameter);
        }
        buffer.put((byte) 0x0F);
        return Arrays.copyOf(buffer.array(), buffer.position());
    }

    /**
     * Constant record: method 2 (all power sources), a spare byte, id and value.
     */
    private static void putConstant(ByteBuffer buffer, ParameterNameCurveAccess name, int value) {
        buffer.put((byte) 0x02);
        buffer.put((byte) 0);
        buffer.putShort(name.getId());
        buffer.putShort((short) value);
    }

    /**
     * XY record with two points and no knob effects: method 4, knob bits, id, point count.
     */
    private static void putLine(ByteBuffer buffer, ParameterNameCurveAccess name, int x0, int y0, int x1, int y1) {
        buffer.put((byte) 0x04);
        buffer.put((byte) 0);
        buffer.putShort(name.getId());
        buffer.put((byte) 2);
        buffer.putShort((short) x0);
        buffer.putShort((short) y0);
        buffer.putShort((short) x1);
        buffer.putShort((short) y1);
    }

    /**
     * Default channel data for the row's curve (MemoryChannelFile.initialize, as
     * MemoryChannelFactoryImpl.createDefaultData does), with a name and a wire feed speed.
     */
    private static byte[] createChannel(KeBusDeviceId deviceId, Object[] channel) {
        int row = (Integer) channel[1];
        KeFSWeldingCurve curve = new KeFSWeldingCurve(
                KeFSCurveFile.create(deviceId, curveDir(row), curveId(row)), null,
                (String) CURVES[row][2], (String) CURVES[row][3], (String) CURVES[row][5],
                (long) (Integer) CURVES[row][4], Family.fromName(FAMILY_NAME));
        MemoryChannelFile file = new MemoryChannelFile();
        file.initialize((Integer) channel[0], curve, POWER_SOURCE);
        ParameterValueAccess values = file.getValueAccess();
        values.setValue(ParameterNameMemoryChannel.MemoryChannelInfo, pad((String) channel[2], 16, ' '));
        values.setValue(ParameterNameMemoryChannel.UserWireFeedSpeed, (long) (Integer) channel[3]);
        if (curve.getProcessType() == WeldingProcess.Type.MIG) {
            // The curve's adjustment limits (createCurveData); the curve built here has no access
            // data, so initialize used the fallback range, which the app would narrow and save.
            values.setValue(ParameterNameMemoryChannel.UserWireFeedSpeed_min, 100L);
            values.setValue(ParameterNameMemoryChannel.UserWireFeedSpeed_max, 2000L);
        }
        values.setValue(ParameterNameMemoryChannel.MemoryChannelNotEmpty, true);
        return file.toBytes();
    }

    /**
     * Curve file type: bit 15, product family in bits 12-14, process in bits 6-11, material
     * group in bits 2-5.
     */
    private static short curveDir(int row) {
        WeldingProcess process = (WeldingProcess) CURVES[row][0];
        int material = materialValue((MaterialGroup) CURVES[row][1]);
        return (short) (0x8000 | ProductFamily.FASTMIGPULSE.getValue() << 12
                | process.getValue() << 6 | material << 2);
    }

    /**
     * Curve file id: curve group in bits 12-15 (F, S or A by material), number in bits 5-11
     * (row + 1), version 1 in bits 0-4.
     */
    private static short curveId(int row) {
        MaterialGroup material = (MaterialGroup) CURVES[row][1];
        int group = material == MaterialGroup.SS ? 6 : material == MaterialGroup.AL ? 1 : 3;
        return (short) (group << 12 | (row + 1) << 5 | 1);
    }

    /**
     * MaterialGroup keeps its number private; FE, SS and AL are 1, 2 and 3.
     */
    private static int materialValue(MaterialGroup group) {
        for (int value = 0; value < 16; value++) {
            if (group.matches(value)) {
                return value;
            }
        }
        throw new IllegalArgumentException("No value for " + group);
    }

    private static void putString(ByteBuffer buffer, String value) {
        for (int i = 0; i < value.length(); i++) {
            buffer.put((byte) value.charAt(i));
        }
        buffer.put((byte) 0);
    }

    private static String pad(String value, int length, char fill) {
        StringBuilder builder = new StringBuilder(value);
        while (builder.length() < length) {
            builder.append(fill);
        }
        return builder.toString();
    }

    private static Object newInstance(String className) throws Exception {
        Constructor<?> constructor = Class.forName(className).getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    private static Method accessibleMethod(Object target, String name, Class<?>... types) throws Exception {
        Method method = target.getClass().getDeclaredMethod(name, types);
        method.setAccessible(true);
        return method;
    }
}
