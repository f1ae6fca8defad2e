// Stand-in for the server: where a v1_12_R1 chat packet shows.
package net.minecraft.server.v1_12_R1;

public enum ChatMessageType {
    /**
     * SYSTEM is absent here; the server's enum has CHAT, SYSTEM and GAME_INFO.
     */
    CHAT, GAME_INFO
}
