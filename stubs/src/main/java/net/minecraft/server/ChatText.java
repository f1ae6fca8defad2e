// Stand-in for the server: what each version's IChatBaseComponent shares: chat text made from JSON.
package net.minecraft.server;

import com.google.gson.JsonParser;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;

public class ChatText {
    private final String json;

    /** Parses the JSON with Gson, which throws on malformed JSON, as the server does. */
    protected ChatText(String json) {
        this.json = JsonParser.parseString(json).toString();
    }

    /** The text read back through the chat API, with its hover and click events. */
    public BaseComponent[] getComponents() {
        return ComponentSerializer.parse(json);
    }

    /** The text as a player reads it, with its hover text and click command. */
    @Override
    public String toString() {
        // Gives plain text with its events, unlike the server's component, whose toString lists
        // its fields.
        BaseComponent[] components = getComponents();
        BaseComponent component = components[0];
        String shown = BaseComponent.toPlainText(components);
        if (component.getHoverEvent() != null) {
            shown += " (hover: " + BaseComponent.toPlainText(component.getHoverEvent().getValue()) + ")";
        }
        if (component.getClickEvent() != null) {
            shown += " (click: " + component.getClickEvent().getValue() + ")";
        }
        return shown;
    }
}
