/*
 * Read-only description of one welding curve: its dir and id pair, machine family, process,
 * process type, material group, texts, revision, source, version and access.
 */
package com.welsatix.core.curve;

import com.welsatix.core.parameter.MaterialGroup;
import com.welsatix.core.parameter.WeldingProcess;
import com.welsatix.core.weldingmachine.Family;

public interface WeldingCurve {

    /**
     * Together with getId, this is the key used by findCurve.
     */
    public short getDir();

    public short getId();

    public Family getFamily();

    public WeldingProcess getProcess();

    public WeldingProcess.Type getProcessType();

    public MaterialGroup getMaterialGroup();

    public String getName();

    public String getDescription();

    public String getCategory();

    public Long getRevision();

    public String getSource();

    public String getNote();

    public String getVersion();

    public CurveAccess getAccess();

}
