/*
 * Names three kinds of parameter list: MIG and MMA memory channels and system configuration.
 */
package com.welsatix.core.parameter;

enum ParameterListType {
    MEMORY_CHANNEL_MIG, MEMORY_CHANNEL_MMA, SYSTEM_CONFIG
}
