/*
 * Reads and writes a memory channel's name, which is stored in the MemoryChannelInfo parameter
 * through a ParameterValueAccess. The stored value has a fixed width, so setChannelName keeps the
 * current value's length and fits the new name to it.
 */
package com.welsatix.core.memorychannel;

import com.welsatix.core.parameter.ParameterName;
import com.welsatix.core.parameter.ParameterNameMemoryChannel;
import com.welsatix.core.parameter.value.ParameterValueAccess;

class MemoryChannelName {
    
    private final ParameterName channelNameParameter = ParameterNameMemoryChannel.MemoryChannelInfo;
    private final ParameterValueAccess parameterAccess;
    
    MemoryChannelName(ParameterValueAccess parameterAccess) {
        this.parameterAccess = parameterAccess;
    }

    String getChannelName() {
        return parameterAccess.getValue(channelNameParameter, String.class);
    }
    
    /**
     * Cuts or pads with spaces to the current stored length. With a length of 8, "ABC" becomes
     * "ABC" plus five spaces and "WELDPROG12" becomes "WELDPROG".
     */
    void setChannelName(String name) {
        int parameterLength = getChannelName().length();
        StringBuilder sb = new StringBuilder();
        if(name.length() >= parameterLength) {
            sb.append(name.substring(0, parameterLength));
        } else {
            sb.append(name);
            while(sb.length() < parameterLength) {
                sb.append(' ');
            }
        }
        parameterAccess.setValue(channelNameParameter, sb.toString());
    }
}
