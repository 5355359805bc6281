/*
 * Part of the stand-in for the app's own backend (see StandInServer). Written from the client code.
 *
 * A small tolerant XML reader for what the client writes (stanzas inside an open <stream:stream>,
 * a bare dispatcher <query .../> whose attributes may lack the separating space, show-room stanzas
 * with no root) and a writer for what the client's strict hand-written reader accepts (compact,
 * single-quoted attributes, no mixed content, no characters beyond three UTF-8 bytes).
 */
package standin.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Xml {

    /** One element: name, attributes in order, child elements and the text directly inside. */
    static final class Element {
        final String name;
        final Map<String, String> attrs = new LinkedHashMap<String, String>();
        final List<Element> children = new ArrayList<Element>();
        String text = "";
        /** True for a <stream:stream> start tag, which is returned before its (endless) content. */
        boolean open;

        Element(String name) {
            this.name = name;
        }

        Element attr(String key, Object value) {
            if (value != null) {
                attrs.put(key, String.valueOf(value));
            }
            return this;
        }

        String attr(String key) {
            return attrs.get(key);
        }

        Element add(Element child) {
            if (child != null) {
                children.add(child);
            }
            return this;
        }

        /** Adds a child holding only text, e.g. <jid>a@mk</jid>. */
        Element addText(String childName, Object value) {
            Element e = new Element(childName);
            e.text = value == null ? "" : String.valueOf(value);
            return add(e);
        }

        Element child(String childName) {
            for (Element e : children) {
                if (e.name.equals(childName)) {
                    return e;
                }
            }
            return null;
        }

        /** Text of the named child, or null when there is no such child. */
        String childText(String childName) {
            Element e = child(childName);
            return e == null ? null : e.text;
        }

        /** The value of a field given either as a child element's text or as an attribute. */
        String field(String key) {
            String v = childText(key);
            return v != null ? v : attrs.get(key);
        }

        /** A field, or else an attribute of a child (e.g. <item id='x'/>). */
        String any(String key) {
            String v = field(key);
            for (int i = 0; v == null && i < children.size(); i++) {
                v = children.get(i).attrs.get(key);
            }
            return v;
        }

        Element copy() {
            Element e = new Element(name);
            e.attrs.putAll(attrs);
            e.text = text;
            for (Element c : children) {
                e.children.add(c.copy());
            }
            return e;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            write(sb);
            return sb.toString();
        }

        void write(StringBuilder sb) {
            sb.append('<').append(name);
            for (Map.Entry<String, String> a : attrs.entrySet()) {
                sb.append(' ').append(a.getKey()).append("='");
                escape(sb, a.getValue());
                sb.append('\'');
            }
            if (children.isEmpty() && text.isEmpty()) {
                sb.append("/>");
                return;
            }
            sb.append('>');
            if (children.isEmpty()) {
                escape(sb, text);
            } else {
                // the client's reader cannot take text followed by an element: children win
                for (Element c : children) {
                    c.write(sb);
                }
            }
            sb.append("</").append(name).append('>');
        }
    }

    /** Escapes for the client's reader: the five entities, '\' doubled (its escape character). */
    static void escape(StringBuilder sb, String s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
            case '<': sb.append("&lt;"); break;
            case '>': sb.append("&gt;"); break;
            case '&': sb.append("&amp;"); break;
            case '\'': sb.append("&apos;"); break;
            case '"': sb.append("&quot;"); break;
            case '\\': sb.append("\\\\"); break;
            default:
                if (Character.isSurrogate(c)) {
                    sb.append('?'); // the reader decodes three UTF-8 bytes at most
                    if (Character.isHighSurrogate(c) && i + 1 < s.length() && Character.isLowSurrogate(s.charAt(i + 1))) {
                        i++;
                    }
                } else if (c < 0x20 && c != '\n') {
                    sb.append(' ');
                } else {
                    sb.append(c);
                }
            }
        }
    }

    /** Marker returned by {@link Reader#next()} for a </stream:stream>. */
    static final Element STREAM_END = new Element("/stream:stream");

    /** Reads top-level elements one at a time from a socket stream. */
    static final class Reader {
        private final InputStream in;
        private int peeked = -2;

        Reader(InputStream in) {
            this.in = in;
        }

        private int read() throws IOException {
            if (peeked != -2) {
                int c = peeked;
                peeked = -2;
                return c;
            }
            int b = in.read();
            if (b < 0x80) {
                return b;
            }
            int extra = b >= 0xF0 ? 3 : b >= 0xE0 ? 2 : 1;
            int cp = b & (0x3F >> extra);
            for (int i = 0; i < extra; i++) {
                int n = in.read();
                if (n < 0) {
                    return -1;
                }
                cp = (cp << 6) | (n & 0x3F);
            }
            return cp > 0xFFFF ? '?' : cp;
        }

        private int peek() throws IOException {
            if (peeked == -2) {
                peeked = read();
            }
            return peeked;
        }

        private int skipSpace() throws IOException {
            int c = peek();
            while (c != -1 && (c <= ' ')) {
                read();
                c = peek();
            }
            return c;
        }

        /** Next top-level element, STREAM_END, or null at end of input. */
        Element next() throws IOException {
            while (true) {
                int c = skipSpace();
                if (c == -1) {
                    return null;
                }
                if (c != '<') {
                    read(); // stray text between stanzas
                    continue;
                }
                read();
                int d = peek();
                if (d == '?' || d == '!') {
                    skipTo('>');
                    continue;
                }
                if (d == '/') {
                    read();
                    String name = readName();
                    skipTo('>');
                    if (name.equals("stream:stream")) {
                        return STREAM_END;
                    }
                    continue;
                }
                return readElement();
            }
        }

        private void skipTo(int end) throws IOException {
            int c;
            do {
                c = read();
            } while (c != -1 && c != end);
        }

        private String readName() throws IOException {
            StringBuilder sb = new StringBuilder();
            int c = peek();
            while (c != -1 && c > ' ' && c != '/' && c != '>' && c != '=') {
                sb.append((char) read());
                c = peek();
            }
            return sb.toString();
        }

        /** Called after '<' of a start tag. */
        private Element readElement() throws IOException {
            Element e = new Element(readName());
            while (true) {
                int c = skipSpace();
                if (c == -1) {
                    throw new IOException("end of input in tag " + e.name);
                }
                if (c == '/') {
                    read();
                    skipTo('>');
                    return e;
                }
                if (c == '>') {
                    read();
                    break;
                }
                String key = readName();
                if (key.isEmpty()) {
                    read(); // junk character inside the tag
                    continue;
                }
                String value = "";
                if (skipSpace() == '=') {
                    read();
                    int q = skipSpace();
                    if (q == '\'' || q == '"') {
                        read();
                        value = readUntil(q);
                    } else {
                        value = readName();
                    }
                }
                e.attrs.put(key, value);
            }
            if (e.name.equals("stream:stream")) {
                e.open = true;
                return e;
            }
            StringBuilder text = new StringBuilder();
            while (true) {
                int c = read();
                if (c == -1) {
                    throw new IOException("end of input in element " + e.name);
                }
                if (c == '<') {
                    int d = peek();
                    if (d == '/') {
                        read();
                        readName();
                        skipTo('>');
                        e.text = text.toString();
                        return e;
                    }
                    if (d == '!' || d == '?') {
                        skipTo('>');
                        continue;
                    }
                    e.children.add(readElement());
                } else if (c == '&') {
                    text.append(entity());
                } else {
                    text.append((char) c);
                }
            }
        }

        private String readUntil(int quote) throws IOException {
            StringBuilder sb = new StringBuilder();
            int c;
            while ((c = read()) != -1 && c != quote) {
                if (c == '&') {
                    sb.append(entity());
                } else {
                    sb.append((char) c);
                }
            }
            return sb.toString();
        }

        private String entity() throws IOException {
            StringBuilder sb = new StringBuilder();
            int c;
            while ((c = read()) != -1 && c != ';' && sb.length() < 10) {
                sb.append((char) c);
            }
            String n = sb.toString();
            if (n.equals("lt")) return "<";
            if (n.equals("gt")) return ">";
            if (n.equals("amp")) return "&";
            if (n.equals("apos")) return "'";
            if (n.equals("quot")) return "\"";
            try {
                if (n.startsWith("#x")) return new String(Character.toChars(Integer.parseInt(n.substring(2), 16)));
                if (n.startsWith("#")) return new String(Character.toChars(Integer.parseInt(n.substring(1))));
            } catch (RuntimeException ignored) {
                // not a number: kept as written
            }
            return "&" + n + ";";
        }
    }

    static byte[] readAll(InputStream in, int length) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int left = length;
        while (left != 0) {
            int n = in.read(buf, 0, left < 0 ? buf.length : Math.min(left, buf.length));
            if (n < 0) {
                break;
            }
            out.write(buf, 0, n);
            if (left > 0) {
                left -= n;
            }
        }
        return out.toByteArray();
    }

    private Xml() {
    }
}
