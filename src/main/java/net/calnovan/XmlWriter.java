/*
 * Writes outgoing XML strings to an OutputStream as UTF-8, flushing after each write so every
 * string goes out at once. write and close share the object's lock, so concurrent writes do not
 * interleave. send is a second name for write.
 */
package net.calnovan;

import android.util.Log;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.Logger;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

public class XmlWriter
{
  private final String logTag;
  private OutputStreamWriter writer;

  public XmlWriter(OutputStream outputStream)
    throws UnsupportedEncodingException
  {
    this.logTag = "XmlWriter";
    this.writer = new OutputStreamWriter(outputStream, "UTF-8");
  }

  public synchronized void close()
  {
    try
    {
      this.writer.close();
    }
    catch (IOException e)
    {
    }
  }

  public synchronized void write(String data)
    throws IOException
  {
    this.writer.write(data);
    this.writer.flush();
    // With debug logging on, each sent string also goes to the Android log and the app Logger.
    if (App.isDebugLog()) {
    	Log.e(this.logTag, "SEND: " + data);
    	Logger.write("INFO", logTag, "[ SEND:" + data + " ]");
    }
  }

  public void send(String data)
    throws IOException
  {
    write(data);
  }
}
