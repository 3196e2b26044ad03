/*
 * Stand-in for the SeeScore SDK (a score renderer and player that no registry serves): one element
 * of a bar (note, rest, attributes, direction, ...), described by its MusicXML element.
 */
package uk.co.braredor.sscore;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class Item {
    private final String description;

    Item(Element element) {
        StringBuilder sb = new StringBuilder(element.getTagName());
        if ("note".equals(element.getTagName())) {
            Element pitch = child(element, "pitch");
            if (pitch != null) {
                sb.append(' ').append(text(pitch, "step"));
                String alter = text(pitch, "alter");
                if (!alter.isEmpty()) {
                    sb.append(" alter ").append(alter);
                }
                sb.append(text(pitch, "octave"));
            } else if (child(element, "rest") != null) {
                sb.append(" rest");
            }
            String type = text(element, "type");
            if (!type.isEmpty()) {
                sb.append(' ').append(type);
            }
            String duration = text(element, "duration");
            if (!duration.isEmpty()) {
                sb.append(" duration ").append(duration);
            }
        }
        description = sb.toString();
    }

    static Element child(Element parent, String name) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && name.equals(((Element) n).getTagName())) {
                return (Element) n;
            }
        }
        return null;
    }

    /** The trimmed text of the named child, or "" when there is none. */
    static String text(Element parent, String name) {
        Element e = child(parent, name);
        return e == null ? "" : e.getTextContent().trim();
    }

    @Override
    public String toString() {
        return description;
    }
}
