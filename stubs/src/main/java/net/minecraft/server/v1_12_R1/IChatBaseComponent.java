// Stand-in for the server: a v1_12_R1 chat component, which ChatSerializer.a makes from JSON.
package net.minecraft.server.v1_12_R1;

import net.minecraft.server.ChatText;

public class IChatBaseComponent extends ChatText {
    private IChatBaseComponent(String json) {
        super(json);
    }

    public static class ChatSerializer {
        public static IChatBaseComponent a(String json) {
            return new IChatBaseComponent(json);
        }
    }
}
