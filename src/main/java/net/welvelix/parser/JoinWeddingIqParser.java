/*
 * Builds one AnimationConfig for a wedding ceremony from the join reply and passes it, with an
 * error code, to a NetCallback. Result tags fill in the couple's details, the ceremony settings
 * and a list of type entries. A small state machine in stage and introMode decides which field a
 * bride, bridegroom or compere element fills; start tags in onResultText drive it forward and end
 * tags in endElement reset it. endDocument ends in dispatchResult, which calls the listener with
 * the config and the code.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.dalrira.AnimationConfig;
import net.dalrira.NamedCount;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class JoinWeddingIqParser extends IqParser implements XmlHandler
{

    private final String  parserName         = "JoinWeddingIqParser";
    private AnimationConfig weddingInfo;
    private int       errorCode;
    private final String  errorTag           = "error";
    /**
     * The start tags introhusband, introwife, oath and exchring move this to 2 through 5, and
     * their end tags return it to 1.
     */
    private int           stage              = 1; // 1.主持人， 2.新郎誓言， 3. 新娘誓言， 4. 誓言， 5. 交换戒指
    /**
     * When true, bride and bridegroom elements are intro entries, and only their introduce
     * attribute is read.
     */
    private boolean       introMode          = false;

    @Override
    public void parse(Command cmd, String xml, NetCallback callback)
    {
        // The superclass parse runs first; this method then sets its own fields before parseWith
        // starts the parse.
        super.parse(cmd, xml, callback);
        resultType = cmd.getAction();
        this.listener = callback;
        errorCode = 0;
        // A fresh config is created on each call; the setters below fill it, and getTypes()
        // collects the type entries.
        weddingInfo = new AnimationConfig();
        parseWith(cmd, xml, this);
    }

    @Override
    public void onErrorText(String tag)
    {
        if (tag.equals(errorTag))
            errorCode = NumberParser.parseIntOrDefault(getAttribute("code"), 0);
    }

    @Override
    public void onSetText(String tag)
    {

    }

    @Override
    public void onGetText(String tag)
    {

    }

    @Override
    public void onResultText(String tag)
    {
        String body = "";
        if ("bridegroom".equals(tag))
        {
            // Outside an intro section the element carries identity and vow data. Inside
            // introhusband or introwife the same tag carries only the introduce text, so fields
            // set earlier are left as they were.
            if (!introMode)
            {
                body = getAttribute("jid");
                weddingInfo.setGroomJid(body);
                body = getAttribute("nick");
                weddingInfo.setGroomNick(body);
                body = getAttribute("avatar");
                weddingInfo.setGroomAvatar(body);
                body = getAttribute("sweartext");
                weddingInfo.setGroomSwearText(body);
                body = getAttribute("swearvoice");
                weddingInfo.setGroomSwearVoice(body);
            }
            else
            {
                body = getAttribute("introduce");
                weddingInfo.setGroomIntroduce(body);
            }

        }
        else if ("bride".equals(tag))
        {
            if (!introMode)
            {
                body = getAttribute("jid");
                weddingInfo.setBrideJid(body);
                body = getAttribute("nick");
                weddingInfo.setBrideNick(body);
                body = getAttribute("avatar");
                weddingInfo.setBrideAvatar(body);
                body = getAttribute("sweartext");
                weddingInfo.setBrideSwearText(body);
                body = getAttribute("swearvoice");
                weddingInfo.setBrideSwearVoice(body);
            }
            else
            {
                body = getAttribute("introduce");
                weddingInfo.setBrideIntroduce(body);
            }

        }
        else if ("wedding".equals(tag))
        {
            body = getAttribute("marryid");
            weddingInfo.setMarryId(body);
        }
        else if ("myactor".equals(tag))
        {
            body = readText();
            weddingInfo.setMyActor(body);
        }
        else if ("step".equals(tag))
        {
            body = readText();
            weddingInfo.setStep(NumberParser.parseIntOrDefault(body, 0));
        }
        else if ("guests".equals(tag))
        {
            body = readText();
            weddingInfo.setGuests(body);
        }
        else if ("style".equals(tag))
        {
            body = readText();
            // A missing or non-numeric style, dress or ring falls back to 101, 202 or 301
            // respectively, whereas step and backpic fall back to 0.
            weddingInfo.setStyle(NumberParser.parseIntOrDefault(body, 101));
        }
        else if ("dress".equals(tag))
        {
            body = readText();
            weddingInfo.setDress(NumberParser.parseIntOrDefault(body, 202));
        }
        else if ("ring".equals(tag))
        {
            body = readText();
            weddingInfo.setRing(NumberParser.parseIntOrDefault(body, 301));
        }
        else if ("type".equals(tag))
        {
            // Each type element becomes one NamedCount, with its needgold attribute and its text
            // as the name, and is appended to the config's list.
            NamedCount namedCount = new NamedCount();
            namedCount.setNeedGold(getAttribute("needgold"));
            body = readText();
            namedCount.setName(body);
            weddingInfo.getTypes().add(namedCount);
        }
        else if ("introhusband".equals(tag))
        {
            // Both introhusband and introwife switch introMode on, and stage 2 or 3 then routes
            // compere text to the groom or bride intro.
            introMode = true;
            stage = 2;
        }
        else if ("introwife".equals(tag))
        {
            introMode = true;
            stage = 3;
        }
        else if ("oath".equals(tag))
        {
            // oath and exchring change only stage; introMode keeps its current value.
            stage = 4;
        }
        else if ("exchring".equals(tag))
        {
            stage = 5;
        }
        else if ("compere".equals(tag))
        {
            body = readText();
            // For example, a compere inside an oath element arrives with stage 4 and goes to
            // setOathCompere. After the oath end tag stage is 1 again, so a later compere becomes
            // the main compere. Any value outside 1 to 5 also falls back to the main compere.
            switch (stage)
            {
                case 1:
                    weddingInfo.setCompere(body);
                    break;
                case 2:
                    //新郎
                    weddingInfo.setGroomIntroCompere(body);
                    break;
                case 3:
                    //新娘
                    weddingInfo.setBrideIntroCompere(body);
                    break;
                case 4:
                    //誓言
                    weddingInfo.setOathCompere(body);
                    break;
                case 5:
                    //交换戒指
                    weddingInfo.setExchangeRingCompere(body);
                    break;
                default:
                    weddingInfo.setCompere(body);
                    break;
            }

        }
        else if ("backpic".equals(tag))
        {
            body = readText();
            weddingInfo.setBackPic(NumberParser.parseIntOrDefault(body, 0));
        }
    }

    @Override
    public void endElement(String name)
    {
        // Leaving an intro section restores stage 1 and also switches introMode off, so the next
        // compere and couple elements are read as top-level data.
        if ("introhusband".equals(name) || "introwife".equals(name))
        {
            introMode = false;
            stage = 1;
        }
        else if ("exchring".equals(name) || "oath".equals(name))
        {
            stage = 1;
        }
    }

    @Override
    public void startDocument()
    {
    }

    @Override
    public void endDocument()
    {
        dispatchResult();
    }

    @Override
    protected void dispatchResult()
    {
        super.dispatchResult();
        // The config is sent even when errorCode is non-zero, so callers must check the code to
        // tell success from failure.
        if (listener != null)
        {
            listener.onResponse(weddingInfo, errorCode);

        }
    }

}
