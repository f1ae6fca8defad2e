/*
 * Lists the server internals versions that TLib recognises; any other version maps to null.
 */
package me.tides.tlib.enums;

public enum ServerVersion{

        v1_8_R1,
        v1_8_R2,
        v1_8_R3,
        v1_9_R1,
        v1_9_R2,
        v1_10_R1,
        v1_11_R1,
        v1_12_R1;
}
