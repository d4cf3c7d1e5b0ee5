/*
 * Package-private interface with no methods, implemented by SystembusTime.
 */
package com.welsatix.core.systembus;

interface TimeAccess {

}
