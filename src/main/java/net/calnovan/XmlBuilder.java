/*
 * Builds an XML string step by step. Each start tag is left open so attributes can follow, then
 * closed with '>' by the next child tag or text, or with "/>" if it is ended first. A stack of
 * names lets endTag write the matching close tag. For example, startTag("iq"),
 * attribute("type","get"), startTag("query"), endTag(), endTag() gives <iq
 * type='get'><query/></iq>.
 */
package net.calnovan;

import android.text.TextUtils;

import java.util.EmptyStackException;
import java.util.Stack;

public class XmlBuilder
{
  private StringBuffer buffer = new StringBuffer();
  private Stack tagStack = new Stack();
  /**
   * True while a start tag's '<name attrs' is written but not its '>'; addAttribute yields valid
   * XML only while this holds.
   */
  private boolean tagOpen = false;

  public synchronized void openTag(String tag)
  {
    if (this.tagOpen)
      this.buffer.append('>');
    this.buffer.append('<');
    this.buffer.append(tag);
    this.tagStack.push(tag);
    this.tagOpen = true;
  }

  public synchronized void addAttribute(String name, String value)
  {
    // A null value drops the whole attribute, name included; values are single-quoted after
    // escaping.
    if (value == null)
      return;
    this.buffer.append(' ');
    this.buffer.append(name);
    this.buffer.append("='");
    escapeAndAppend(value);
    this.buffer.append('\'');
  }

  public synchronized void closeTag()
  {
    try
    {
      // An endTag with nothing open pops an empty stack; the exception is caught and nothing is
      // written.
      String str = (String)this.tagStack.pop();
      if (this.tagOpen)
      {
        this.buffer.append("/>");
        this.tagOpen = false;
      }
      else
      {
        this.buffer.append("</");
        this.buffer.append(str);
        this.buffer.append('>');
      }
    }
    catch (EmptyStackException e)
    {
    }
  }

  public synchronized void appendText(String text)
  {
    if (this.tagOpen)
    {
      this.buffer.append('>');
      this.tagOpen = false;
    }
    escapeAndAppend(text);
  }

  /**
   * Null or empty text writes nothing; the five XML special characters become entities, e.g. a'b<c
   * becomes a&apos;b&lt;c.
   */
  private synchronized void escapeAndAppend(String text)
  {
    if (TextUtils.isEmpty(text))
      return;
    int i = 0;
    while (i < text.length())
    {
      char c = text.charAt(i);
      switch (c)
      {
      case '<':
        this.buffer.append("&lt;");
        break;
      case '>':
        this.buffer.append("&gt;");
        break;
      case '"':
        this.buffer.append("&quot;");
        break;
      case '&':
        this.buffer.append("&amp;");
        break;
      case '\'':
        this.buffer.append("&apos;");
        break;
      default:
        this.buffer.append(c);
      }
      ++i;
    }
  }

  public String getXml()
  {
    return this.buffer.toString();
  }

  public void startTag(String tag)
  {
    openTag(tag);
  }

  public void attribute(String name, String value)
  {
    addAttribute(name, value);
  }

  public void endTag()
  {
    closeTag();
  }

  public void text(String text)
  {
    appendText(text);
  }

  public String toXml()
  {
    return getXml();
  }

  public String build()
  {
    return getXml();
  }

  public String toString()
  {
    return getXml();
  }

  /**
   * Drops all output and open tags so a new document can be built with the same object.
   */
  public void reset()
  {
    this.buffer.setLength(0);
    this.buffer = new StringBuffer();
    this.tagOpen = false;
    if (this.tagStack != null)
    {
      this.tagStack.clear();
    }
    this.tagStack = new Stack();
  }
}
