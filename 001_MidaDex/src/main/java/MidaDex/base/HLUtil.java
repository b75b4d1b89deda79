package MidaDex.base;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

import ElviVex.MessageConnection;
import ElviVex.Net.Connector;
import ElviVex.TextMessage;

public final class HLUtil extends MidaDexObject
{
  public static final int SEND_MESSAGE_UNSUPPORT=-1;
  public static final int SEND_MESSAGE_CANCEL=0;
  public static final int SEND_MESSAGE_SUCCESS=1;
  //#####################################################
  //#####################################################
  @Override
  public HLClass GetClass(HLClassManager classManager)
  {
    return classManager.GetLibClass(1,30);
  }
  //#####################################################
  //#####################################################
  public static final void DebugPrintln(String outString)
  {
  }
  public static final void Println(HLString outString)
  {
  }
  public static final void PrintIntln(int value)
  {
  }
  public static final void PrintBoolln(boolean value)
  {
  }
  public static final void OpenUrl(HLString url)
  {
    // Any exception from the request is swallowed, so a failure here is silent.
    try
    {
      curMIDlet.platformRequest(url.string);
    }
    catch (Exception ex)
    {
    }
  }
  public static final int SendMessage(HLString text,HLString number)
  {
    int flag;

    MessageConnection messageconnection = null;
    flag=SEND_MESSAGE_UNSUPPORT;
    // The flag tells failures apart: it stays SEND_MESSAGE_UNSUPPORT if opening the connection or
    // building the message throws, and is set to SEND_MESSAGE_SUCCESS just before send, so an
    // exception from send or close turns it into SEND_MESSAGE_CANCEL.
    try
    {
      messageconnection = (MessageConnection)Connector.open((new StringBuilder("sms://")).append(number.string).toString());
      TextMessage textmessage = messageconnection.newMessage("text");
      textmessage.setPayloadText(text.string);
      flag = SEND_MESSAGE_SUCCESS;
      messageconnection.send(textmessage);
    }
    catch(Exception exception)
    {
      if (flag==SEND_MESSAGE_SUCCESS)
      {
        flag = SEND_MESSAGE_CANCEL;
      }
    }
    finally
    {
      // Closing runs whether or not sending worked, and the null check covers the case where open
      // itself threw.
      if (messageconnection != null)
      {
        try
        {
          messageconnection.close();
        }
        catch(Exception closeException)
        {
          if (flag==SEND_MESSAGE_SUCCESS)
          {
            flag = SEND_MESSAGE_CANCEL;
          }
        }
      }
    }
    return flag;
  }
}
