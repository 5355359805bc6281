/*
 * Pull parser that reads XML tokens straight from an InputStream, decoding UTF-8 one code point at
 * a time. Each nextToken call stores and returns an event: 2 for a start tag with name and
 * attributes, 3 for an end tag, 4 for text, 1 at end of stream. getName, getAttribute and getText
 * describe that token until the next call. currentChar carries the lookahead character between
 * calls.
 */
package net.calnovan;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Stack;

public class XmlReader
{
  private int currentChar;
  private String name;
  private final Hashtable attributes = new Hashtable();
  private InputStream input;
  private int eventType = 0;
  private String text;
  /**
   * Every decoded code point is appended here as it is read, and this class never clears it.
   */
  public StringBuffer rawBuffer = new StringBuffer();
  private Stack tagStack;
  private boolean insideTag;

  public XmlReader(InputStream inputStream)
  {
    this.input = inputStream;
    this.tagStack = new Stack();
    this.insideTag = false;
  }

  public int readCodePoint()
    throws IOException
  {
    int result = -1;
    int first = this.input.read();
    // A lead byte with its two top bits set starts a multibyte sequence; any other byte is
    // returned as is.
    if ((first | 0xC0) == first)
    {
      int second = this.input.read();
      if (second != 255)
      {
        if (second < 128)
        {
          if (this.currentChar == -1)
            throw new IOException("Bad UTF-8 Encoding encountered");
          result = first;
        }
        else if ((first | 0xE0) != first)
        {
          // Two-byte form: 0xC3 0xA9 gives (0x03 << 6) | 0x29 = 0xE9.
          result = (first & 0x1F) << 6 | second & 0x3F;
        }
        else
        {
          int third = this.input.read();
          if (third != 255)
          {
            if (third >= 128)
            {
              // Three-byte form: 0xE4 0xB8 0xAD gives 0x4000 | 0xE00 | 0x2D = 0x4E2D.
              result = (first & 0xF) << 12 | (second & 0x3F) << 6 | third & 0x3F;
            }
            else
            {
              if (third == -1)
                throw new IOException("Bad UTF-8 Encoding encountered");
              result = first;
            }
          }
        }
      }
    }
    else
    {
      result = first;
    }
    this.rawBuffer.append((char)result);
    return result;
  }

  public void close()
  {
    try
    {
      this.input.close();
    }
    catch (Exception ex) {
    	ex.printStackTrace();
    }
  }

  public int nextToken()
    throws IOException
  {
    int result;
    int previousChar = this.currentChar;
    this.currentChar = readCodePoint();
    // Characters below 32, such as tabs and line breaks, are skipped between tokens; reaching -1
    // there ends the stream with event 1.
    if (this.currentChar < 32)
    {
      while (((this.currentChar = readCodePoint()) < 32) && (this.currentChar != -1));
      if (this.currentChar == -1)
      {
        this.eventType = 1;
        result = this.eventType;
        return result; }
    }
    // Text reading stops on a '<' it has already consumed, so a following '/' with no tag in
    // progress still starts an end tag, as with the "/a>" after the text in "hi</a>".
    if ((this.currentChar == 60) || ((previousChar == 60) && (this.currentChar == 47) && (!this.insideTag)))
    {
      this.insideTag = true;
      this.name = null;
      this.text = null;
      this.attributes.clear();
      if (this.currentChar == 60) {
        this.currentChar = readCodePoint();
      }
      if (this.currentChar == 47)
      {
        this.eventType = 3;
        this.currentChar = readCodePoint();
        this.name = readName(62);
        return this.eventType;
      }if ((this.currentChar == 63 || this.currentChar == 33)) {
        // Declarations and comments starting with '?' or '!' are skipped up to the first '>', and
        // the next token is returned instead.
        do
        {
          this.currentChar = readCodePoint();
        }
        while (this.currentChar != 62);
        return nextToken();
      }
      this.eventType = 2;
      this.name = readName(32);
      // Each pass reads name='value' with either quote kind: <iq type='get' id='1'> yields
      // type=get and id=1 and stops with currentChar at '>'.
      while (this.currentChar == 32)
      {
        this.currentChar = readCodePoint();
        String attname = readName(61);
        int quoteType = readCodePoint();
        this.currentChar = readCodePoint();
        String value = readValue(quoteType);
        this.currentChar = readCodePoint();
        this.attributes.put(attname, value);
      }
      // a tag ending in "/>" stays open until its '>' is read
      if (this.currentChar != 47) {
    	  this.insideTag = false;
      }
    }
    else if ((this.currentChar == 62) && (this.insideTag))
    {
      // This is the '>' after a self-closing start tag; name still holds that tag's name, so the
      // caller sees its end event.
      this.eventType = 3;
      this.insideTag = false;
    }
    else
    {
      // Anything else is text up to the next '<', with entities decoded.
      this.name = null;
      this.attributes.clear();
      this.eventType = 4;
      this.text = readValueRaw(60);
    }
    result = this.eventType;
    return result;
  }

  public int getEventType()
  {
    return this.eventType;
  }

  public String getName()
  {
    return this.name;
  }

  public String getAttribute(String key)
  {
    return ((String)this.attributes.get(key));
  }

  public String getAttributeValue(String key)
  {
    return getAttribute(key);
  }

  public String getText()
  {
    return this.text;
  }

  private String readValue(int delim) throws IOException
  {
    StringBuffer buffer = new StringBuffer("");

    while (this.currentChar != delim) {
      // Entities are told apart by their first letter, and the rest is skipped through ';'. &amp;
      // gives '&' and any other &a... an apostrophe; q, g, l and n give '"', '>', '<' and a space;
      // anything else gives '?'.
      if (this.currentChar == 38) {
        this.currentChar = readCodePoint();

        switch (this.currentChar) {
        case 97:
          if (readCodePoint() == 109) {
            buffer.append('&');
          }
          else {
            buffer.append('\'');
          }
          break;
        case 113:
          buffer.append('"');
          break;
        case 103:
          buffer.append('>');
          break;
        case 108:
          buffer.append('<');
          break;
        case 110:
          buffer.append(' ');
          break;
        default:
          buffer.append('?');
        }
        while ((this.currentChar = readCodePoint()) != 59);
      }
      else if (this.currentChar == 92) {
        // A backslash followed by '<' or a single quote ends the value; otherwise the backslash is
        // kept and the character after it is consumed.
        int i = readCodePoint();

        if ((i == 60) || (i == 39)) {
          break;
        }
        buffer.append((char)this.currentChar);
      }
      else if (this.currentChar == 13) {
        // Carriage return and line feed each become "\n", so CRLF yields two newlines.
        buffer.append("\n");
      }
      else if (this.currentChar == 10) {
        buffer.append("\n");
      }
      else {
        buffer.append((char)this.currentChar);
      }
      this.currentChar = readCodePoint();
    }

    return buffer.toString();
  }

  private String readValueRaw(int delim) throws IOException
  {
    StringBuffer buffer = new StringBuffer("");

    while (this.currentChar != delim) {
      if (this.currentChar == 38) {
        this.currentChar = readCodePoint();

        switch (this.currentChar) {
        case 97:
          if (readCodePoint() == 109) {
            buffer.append('&');
          }
          else {
            buffer.append('\'');
          }
          break;
        case 113:
          buffer.append('"');
          break;
        case 103:
          buffer.append('>');
          break;
        case 108:
          buffer.append('<');
          break;
        case 110:
          buffer.append(' ');
          break;
        default:
          buffer.append('?');
        }
        while ((this.currentChar = readCodePoint()) != 59);
      }
      else if (this.currentChar == 92) {
        // Here a backslash keeps the character after it instead, and ends the text only before
        // '<'.
        this.currentChar = readCodePoint();

        if (this.currentChar == 60) {
          break;
        }
        buffer.append((char)this.currentChar);
      }
      else if (this.currentChar == 13) {
        buffer.append("\n");
      }
      else if (this.currentChar == 10) {
        buffer.append("\n");
      }
      else {
        buffer.append((char)this.currentChar);
      }
      this.currentChar = readCodePoint();
    }

    return buffer.toString();
  }

  /**
   * Always takes the current character as the first one, then reads until delim, '>' or '/',
   * leaving that stopping character in currentChar.
   */
  private String readName(int delim) throws IOException
  {
    StringBuffer buffer = new StringBuffer("");

    while (true)
    {
      buffer = buffer.append((char)this.currentChar);
      this.currentChar = readCodePoint();

      if ((this.currentChar == delim) || (this.currentChar == 62) || (this.currentChar == 47)) {
        break;
      }
    }

    return buffer.toString();
  }
}
