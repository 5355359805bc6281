/*
 * Parses a full user-profile reply into a UserInfo2 and delivers it as a GET_USER_BASE_INFO
 * response. parse clears and rebuilds all fields, then runs the parser with this object as the
 * handler. onResultText maps each tag's text or attributes onto the user. For list-bearing
 * sections it sets a flag, so that later item or saddle elements land in the matching list or map.
 * endElement hands each finished collection to the user and clears its flag, and endDocument
 * triggers the callback; the master count is also written to App.masterCount.
 */
package net.welvelix.parser;

import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.util.alutils.BoolStringUtils;
import com.elvavan.cnmeach.util.StringUtils;
import net.dalrira.AreaTitle;
import net.dalrira.ContactInfo;
import net.dalrira.ContactInfo3;
import net.dalrira.CustomAppraise;
import net.dalrira.LabelledStrings;
import net.dalrira.MedalItem;
import net.dalrira.OrganizationInfo2;
import net.dalrira.ShopItem;
import net.dalrira.StatusCode;
import net.dalrira.UserInfo2;
import net.dalrira.UserProfile;
import net.dalrira.UserStats;
import net.dalrira.VoteInfo;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

import java.util.ArrayList;
import java.util.HashMap;

public class UserBaseInfoParser extends BaseIqParser implements XmlHandler {
    private UserInfo2 user;
    private ArrayList photoList;
    private ArrayList areaTitleList;
    private HashMap newTitleMap;
    /**
     * Section flags: each is set by its wrapper's start tag and cleared by its end tag, and it
     * decides where a nested item or saddle element goes.
     */
    private boolean inAreaTitles;
    private boolean inNewTitles;
    private boolean inHonors;
    private boolean inPraise;
    private boolean inSaddleList;
    private ArrayList saddleList;
    private ArrayList giftList;
    private ArrayList honorList;
    private ArrayList praiseList;
    private final String ERROR_TAG = "error";

    @Override
    public void parse(Command command, String data, ResultListener callback) {
        // All state lives in fields, so every collection and flag is rebuilt before each run; one
        // instance handles one reply at a time.
        user = null;
        photoList = null;
        areaTitleList = null;
        newTitleMap = null;
        inAreaTitles = false;
        inNewTitles = false;
        inHonors = false;
        inPraise = false;
        inSaddleList = false;
        giftList = null;
        honorList = null;
        praiseList = null;
        errorCode = 0;
        user = new UserInfo2();
        photoList = new ArrayList();
        areaTitleList = new ArrayList();
        newTitleMap = new HashMap();
        giftList = new ArrayList();
        honorList = new ArrayList();
        praiseList = new ArrayList();
        saddleList = new ArrayList();
        this.callback = callback;
        runParser(command, data, this);
    }

    @Override
    public void onErrorText(String errorType) {
        if (errorType.equals(ERROR_TAG)) {
            // A missing or non-numeric code becomes 0, the value parse starts with.
            errorCode = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
        }
    }

    @Override
    public void onSetText(String tagName) {

    }

    @Override
    public void onGetText(String tagName) {

    }

    @Override
    public void onResultText(String tagName) {
        if ("jid".equals(tagName)) {
            user.setJid(readText());
        } else if ("event".equals(tagName)) {
            // A VoteInfo is built from each event element's attributes; a second event replaces
            // the first on the user.
            VoteInfo vote = new VoteInfo();
            vote.setFileId(readAttribute("fileid"));
            vote.setUrl(readAttribute("url"));
            vote.setType(readAttribute("type"));
            vote.setNumber(readAttribute("number"));
            vote.setTitle(readAttribute("title"));
            vote.setDesc(readAttribute("desc"));
            user.setVoteInfo(vote);
        } else if ("nick".equals(tagName)) {
            user.setNick(readText());
        } else if ("province".equals(tagName)) {
            user.setProvince(readText());
        } else if ("city".equals(tagName)) {
            user.setCity(readText());
        } else if ("sex".equals(tagName)) {
            user.setSex(readText());
        } else if ("masternum".equals(tagName)) {
            // The master count is kept in App.masterCount as well as on the returned user, so it
            // outlives this one response.
            App.masterCount = NumberParser.parseIntOrDefault(readText(), 0);
            user.getRelationInfo().setMasterNum(App.masterCount);
        } else if ("birthday".equals(tagName)) {
            user.setBirthday(readText());
        } else if ("height".equals(tagName)) {
            user.setHeight(readText());
        } else if ("weight".equals(tagName)) {
            user.setWeight(readText());
        } else if ("marriystatus".equals(tagName)) {
            user.setMarryStatus(readText());
        } else if ("lastlogin".equals(tagName)) {
            // Last login is parsed as a long, 0 when missing or not a number.
            user.setLastLogin(NumberParser.parseLongOrDefault(readText(), 0));
        } else if ("email".equals(tagName)) {
            user.setEmail(readText());
        }
        else if ("position".equals(tagName)) {
            user.setPosition(readText());
        }
        else if ("online".equals(tagName)) {
            // A blank value leaves the online flag alone. Only the exact text "false" clears it,
            // and any other text, such as "0", sets it.
            String isOnline = readText();
            if (!StringUtils.isBlank(isOnline)) {
                if (isOnline.equals("false"))
                    user.setOnline(false);
                else
                    user.setOnline(true);
            }
        }
        else if ("sig".equals(tagName)) {
            user.setSignature(readText());
        } else if ("undisturbedstatus".equals(tagName)) {
            user.setUndisturbedStatus(readText());
        } else if ("photos".equals(tagName)) {
            // The count attribute is stored here; the photo elements that follow are collected
            // separately and attached when photos closes.
            user.setPhotoCount(NumberParser.parseIntOrDefault(readAttribute("count"),0));
        } else if ("photo".equals(tagName)) {
            ContactInfo3 photo = new ContactInfo3();
            // Photo fields go into ContactInfo3 setters of other names: small_pic as address,
            // index as email, large_pic as city.
            photo.setAddress(readAttribute("small_pic"));
            photo.setEmail(readAttribute("index"));
            photo.setCity(readAttribute("large_pic"));
            photoList.add(photo);
        } else if ("avatar".equals(tagName)) {
            user.setPicIndex(readAttribute("picindex"));
            user.setLargeAvatar(readAttribute("large_avatar"));
            user.setSmallAvatar(readAttribute("small_avatar"));
        } else if ("status".equals(tagName)) {
            user.setStatus(NumberParser.parseIntOrDefault(readText(), 0));
        } else if ("voiceintro".equals(tagName)) {
            String url1 = readAttribute("newurl");
            // The newer URL wins; the plain url attribute is used only when newurl is missing or
            // empty.
            String url = TextUtils.isEmpty(url1) ? readAttribute("url") : url1;
            String score = readAttribute("score");
            String len = readAttribute("len");
            int l = 0;
            // Each numeric voice attribute counts only when it is all digits, otherwise it stays
            // 0; a score of "85" gives 85, while "8.5" or "-1" gives 0.
            if (score != null && score.length() > 0 && score.matches("\\d*")) {
                l = NumberParser.parseIntOrDefault(score, 0);
            }
            String wUsername = readAttribute("freq");
            int fFrequency = 0;
            if (wUsername != null && wUsername.length() > 0 && wUsername.matches("\\d*")) {
                fFrequency = NumberParser.parseIntOrDefault(wUsername, 0);
            }
            String wTextColor = readAttribute("vol");
            int iTextColor = 0;
            if (wTextColor != null && wTextColor.length() > 0 && wTextColor.matches("\\d*")) {
                iTextColor = NumberParser.parseIntOrDefault(wTextColor, 0);
            }
            String wTextSize = readAttribute("timbre");
            int iTextSize = 0;
            if (wTextSize != null && wTextSize.length() > 0 && wTextSize.matches("\\d*")) {
                iTextSize = NumberParser.parseIntOrDefault(wTextSize, 0);
            }
            String wPrivilege = readAttribute("tone");
            int iPrivilege = 0;
            if (wPrivilege != null && wPrivilege.length() > 0 && wPrivilege.matches("\\d*")) {
                iPrivilege = NumberParser.parseIntOrDefault(wPrivilege, 0);
            }
            // Mapping into UserStats: url to title, score to level, freq to visitors, vol to fans,
            // timbre to followers and tone to likes; len goes to score, parsed without the digit
            // check.
            UserStats stats = new UserStats();
            stats.setTitle(url);
            stats.setLevel(l);
            stats.setVisitors(fFrequency);
            stats.setFans(iTextColor);
            stats.setFollowers(iTextSize);
            stats.setLikes(iPrivilege);
            stats.setScore(NumberParser.parseIntOrDefault(len, 0));
            user.setUserStats(stats);
        } else if ("exp".equals(tagName)) {
            LabelledStrings labelledStrings = new LabelledStrings();
            // The cur, next and level attributes go to key, value and label.
            labelledStrings.setKey(readAttribute("cur"));
            labelledStrings.setValue(readAttribute("next"));
            labelledStrings.setLabel(readAttribute("level"));
            user.setExp(labelledStrings);
        } else if ("glamour".equals(tagName)) {
            user.setGlamour(readText());
        } else if ("vauthed".equals(tagName)) {
            String vauthedTemp = null;
            String index = readAttribute("index");
            // A missing or bad index is stored as -1 rather than 0.
            user.setVauthIndex(NumberParser.parseIntOrDefault(index, -1));
            vauthedTemp = readText();
            // The verified value is set only for all-digit text, so an empty element keeps the
            // user's existing value.
            if (vauthedTemp != null && vauthedTemp.length() > 0 && vauthedTemp.matches("\\d*")) {
                user.setVauthed(NumberParser.parseIntOrDefault(vauthedTemp, 0));
            }
        } else if ("viplevel".equals(tagName)) {
            String vipLevel = readText();
            // Blank or non-digit text leaves the VIP level unset, while "3" sets 3.
            if (!StringUtils.isBlank(vipLevel) && vipLevel.matches("\\d*")) {
                user.setVipLevel(Integer.parseInt(vipLevel));
            }

        } else if ("starlevel".equals(tagName)) {
            int starLev = NumberParser.parseIntOrDefault(readText(), 0);
            user.setStarLevel(starLev);
        } else if ("famouslevel".equals(tagName)) {
            // Famous level defaults to -1 when missing, while star level above defaults to 0.
            int famousLev = NumberParser.parseIntOrDefault(readText(), -1);
            user.setFamousLevel(famousLev);
        } else if ("homepage".equals(tagName)) {
            String homepagePic = readAttribute("pic");
            user.setHomepagePic(homepagePic);
            String appearStr = readAttribute("appear");
            int appear = NumberParser.parseIntOrDefault(appearStr, 0);
            user.setAppear(appear);
            String effect = readText();
            // The effect text is converted through UiHelper only when present, so an empty
            // homepage element leaves the effect type unchanged.
            if (!TextUtils.isEmpty(effect)) {
                user.setEffectType(UiHelper.toHomepageEffectType(effect));
            }
        } else if ("collectingnum".equals(tagName)) {
            String collectingNum = readText();
            user.setCollectingNum(collectingNum);
        } else if ("apprentice".equals(tagName)) {
            String em = readText();
            int hasEm = NumberParser.parseIntOrDefault(em, 0);
            // The apprentice text becomes an int, 0 when missing, wrapped in a StatusCode.
            user.setApprentice(new StatusCode(hasEm));
        } else if ("collectingnum".equals(tagName)) {
            user.setCollectingNum(readText());
        } else if ("areatitles".equals(tagName)) {
            inAreaTitles = true;
        } else if ("item".equals(tagName)) {
            // Item elements are routed to the first open section in this order: area titles, new
            // titles, honors, praise. An item outside all four is ignored.
            if (inAreaTitles) {
                AreaTitle areaTitle = new AreaTitle();
                areaTitle.setAreaId(NumberParser.parseIntOrDefault(readAttribute("id"), 0));
                areaTitle.setArea(readAttribute("area"));
                areaTitle.setPlaza(NumberParser.parseIntOrDefault(readAttribute("plaza"), 0));
                areaTitleList.add(areaTitle);
            } else if (inNewTitles) {
                String fileId = readAttribute("fileid");
                String name = readAttribute("name");
                String url = readAttribute("url");
                String number = readAttribute("number");
                ContactInfo contact = new ContactInfo();
                // New-title attributes map onto ContactInfo: fileid as phone, name as name, url as
                // email, number as address and plaza as zip.
                contact.setPhone(fileId);
                contact.setName(name);
                contact.setEmail(url);
                contact.setAddress(number);
                String title = readAttribute("id");
                contact.setZip(readAttribute("plaza"));
                // Entries are keyed by the id attribute. A repeated id replaces the earlier entry,
                // and a missing id is stored under a null key, which HashMap allows.
                newTitleMap.put(title, contact);
            } else if (inHonors) {
                String fileId = readAttribute("fileid");
                String _extra = readAttribute("light");
                // MedalItem takes the light attribute first and the file id second.
                MedalItem medal = new MedalItem(_extra, fileId);
                honorList.add(medal);
            } else if (inPraise) {
                CustomAppraise appraise = new CustomAppraise();
                appraise.setHallOfFame(readAttribute("halloffame"));
                appraise.setDateline(NumberParser.parseLongOrDefault(readAttribute("dateline"),0));
                // The praise text is the element's text content; a bad dateline becomes 0.
                appraise.setText(readText());
                praiseList.add(appraise);
            }
        } else if ("stressgift".equals(tagName)) {
            ShopItem stressGift = new ShopItem();
            String id = readAttribute("id");
            String name = readAttribute("name");
            String fileId = readAttribute("fileid");
            String fileId2 = readAttribute("fileid2");
            String appear = readAttribute("appear");
            String senderJid = readAttribute("senderjid");
            String senderNick = readAttribute("sendernick");
            String senderAvatar = readAttribute("senderavatar");
            // Stress-gift attributes fill ShopItem setters of other names, from id as title
            // through sender avatar as end date. A later stressgift element replaces the earlier
            // one.
            stressGift.setTitle(id);
            stressGift.setIconUrl(name);
            stressGift.setItemId(fileId);
            stressGift.setStartTime(fileId2);
            stressGift.setEndTime(appear);
            stressGift.setOriginalPrice(senderJid);
            stressGift.setDiscountPrice(senderNick);
            stressGift.setEndDate(senderAvatar);
            user.setStressGift(stressGift);
        } else if ("meililevel".equals(tagName)) {
            String meiliLevel = readText();
            user.setMeiliLevel(NumberParser.parseIntOrDefault(meiliLevel, 0));
        } else if ("nvshenlevel".equals(tagName)) {
            String nvshenDegress = readText();
            user.setNvshenLevel(NumberParser.parseIntOrDefault(nvshenDegress,0));
        } else if ("background".equals(tagName)) {
            String bgUrl = readText();
            user.setBackground(bgUrl);
        } else if ("covergodness".equals(tagName)) {
            String godness = readText();
            int coverGodness = NumberParser.parseIntOrDefault(godness, 0);
            user.setCoverGodness(coverGodness);
        } else if ("activity".equals(tagName)) {
            String activityName = readAttribute("name");
            String activityUrl = readAttribute("url");
            user.setActivityName(activityName);
            user.setActivityUrl(activityUrl);
        } else if ("newtitles".equals(tagName)) {
            inNewTitles = true;
        } else if ("avatar".equals(tagName)) {
        } else if ("hat".equals(tagName)) {
            String fileid = readAttribute("fileid");
            user.setHat(fileid);
        } else if ("organization".equals(tagName)) {
            OrganizationInfo2 organization = new OrganizationInfo2();
            organization.setId(readAttribute("id"));
            organization.setName(readAttribute("name"));
            organization.setLogo(readAttribute("logo"));
            organization.setTitle(readAttribute("title"));
            organization.setOrgTitle(readAttribute("orgtitle"));
            organization.setLevel(readAttribute("level"));
            // levelnum is the only organization value parsed to a number; level is kept as text.
            organization.setLevelNum(NumberParser.parseIntOrDefault(readAttribute("levelnum"), 0));
            user.setOrganization(organization);
        } else if ("kge".equals(tagName)) {
            // The kge and show attributes are copied into public fields of the user as plain
            // strings, with no parsing.
            user.flowers = readAttribute("flowers");
            user.praise = readAttribute("praise");

            user.count = readAttribute("count");
            user.lastLen = readAttribute("lastlen");
            user.bubble = readAttribute("bubble");
        } else if ("regtype".equals(tagName)) {
            user.regType = readText();
        } else if ("show".equals(tagName)) {
            user.host = readAttribute("host");
            user.port = readAttribute("port");
            user.roomId = readAttribute("roomid");

            user.lev = readAttribute("lev");
            user.score = readAttribute("score");
            user.name = readAttribute("name");
        } else if ("marry".equals(tagName)) {
            // the marriage, which the profile copy hands to the session (copyBaseInfo)
            user.getMarriage().setStatus(NumberParser.parseIntOrDefault(readAttribute("status"), 0));
            user.getMarriage().setState(user.getMarriage().getStatus()); // as the profile reads it
            user.getMarriage().setMarryId(readAttribute("id"));
            user.getMarriage().setSpouseJid(readAttribute("lover"));
            user.getMarriage().setLover(readAttribute("lover")); // the partner, as the profile reads it
            user.getMarriage().setProposerJid(readAttribute("applicant"));
        } else if ("shen".equals(tagName)) {
            // The shen type stays a string, while level and gap become ints, 0 when missing.
            user.getShenInfo().setType(readAttribute("type"));
            user.getShenInfo().setLevel(NumberParser.parseIntOrDefault(readAttribute("level"), 0));
            user.getShenInfo().setGap(NumberParser.parseIntOrDefault(readAttribute("gap"), 0));
        } else if ("favorite".equals(tagName)) {
            String notename = readAttribute("notename");
            String special = readAttribute("special");
            // special is stored as given, but notename only when it is non-empty, so a blank note
            // name keeps the earlier one.
            user.setSpecial(special);
            if (!TextUtils.isEmpty(notename)) {
                user.setNoteName(notename);
            }
            String favoriteBoolean = readText();
            // Favorite is set to false first, so missing text or anything other than the exact
            // "true" ends as false.
            user.setFavorite(false);
            if (favoriteBoolean != null) {

                if (favoriteBoolean.equals("true")) {

                    user.setFavorite(true);
                }
            }
        } else if ("inblacklist".equals(tagName)) {
            String inblack = readText();
            // BoolStringUtils decides which text counts as true for the blacklist flags.
            user.setInBlacklist(BoolStringUtils.isTrue(inblack));
        } else if ("blackme".equals(tagName)) {
            String blackme = readText();
            user.setBlackMe(BoolStringUtils.isTrue(blackme));
        } else if ("gifts".equals(tagName)) {
            user.setGiftCount(readAttribute("count"));
        } else if ("gift".equals(tagName)) {
            ShopItem gift = new ShopItem();
            gift.setIconUrl(readAttribute("name"));
            gift.setTitle(readAttribute("id"));
            gift.setPrice(readAttribute("type"));
            gift.setItemId(readAttribute("url2"));
            gift.setSoundUrl(readAttribute("count"));
            giftList.add(gift);
        } else if ("honors".equals(tagName)) {
            // The honor count is written even when the attribute is missing, and then it is 0.
            int count = NumberParser.parseIntOrDefault(readAttribute("count"), 0);
            user.setHonorCount(count);
            inHonors = true;
        } else if ("praise".equals(tagName)) {
            user.setPraiseCount(readAttribute("count"));
            inPraise = true;
        } else if ("saddle".equals(tagName)) {
            if (inSaddleList) {
                // Inside a saddlelist, each saddle becomes a UserProfile entry, with id stored as
                // hometown and name as signature; the two named presences are skipped. Outside a
                // saddlelist, a saddle sets the user's own saddle name and level.
                if (!readAttribute("name").equals("PRESENCE_FEIMA") && !readAttribute("name").equals("PRESENCE_SHENZHU")) {
                    UserProfile up = new UserProfile();
                    up.setHometown(readAttribute("id"));
                    up.setSignature(readAttribute("name"));
                    saddleList.add(up);
                }
            } else {
                user.getSaddleInfo().setName(readAttribute("name"));
                user.getSaddleInfo().setLevel(readAttribute("level"));
            }
        } else if ("saddlelist".equals(tagName)) {
            inSaddleList = true;
        }
    }

    @Override
    public void endElement(String tagName) {
        if ("areatitles".equals(tagName)) {
            user.setAreaTitles(areaTitleList);
            inAreaTitles = false;
        } else if ("newtitles".equals(tagName)) {
            user.setNewTitles(newTitleMap);
            inNewTitles = false;
        } else if ("photos".equals(tagName)) {
            // picUrl is cleared first, then taken from the small picture of the photo at the
            // user's photo index when that index is in range. With index 1 and three photos it is
            // the second photo's small_pic; with index -1 or 5 it stays empty.
            user.picUrl = "";
            if (user.getPhotoIndex() != -1 && user.getPhotoIndex() < photoList.size()) {
                user.picUrl = ((ContactInfo3) photoList.get(user.getPhotoIndex())).getAddress();
            }
            user.setPhotos(photoList);
        } else if ("honors".equals(tagName)) {
            // Collections reach the user only when their wrapper closes; a section without its end
            // tag is never attached by this parser.
            user.setHonors(honorList);
            inHonors = false;
        } else if ("praise".equals(tagName)) {
            user.setPraiseList(praiseList);
            inPraise = false;
        } else if ("gifts".equals(tagName)) {
            user.setGifts(giftList);
        } else if ("saddlelist".equals(tagName)) {
            user.setSaddleList(saddleList);
            inSaddleList = false;
        }
    }

    @Override
    public void startDocument() {

    }

    @Override
    public void endDocument() {
        // The response goes out once the whole document has been read, so every section that
        // closed is already on the user.
        notifyCallback();
    }

    @Override
    protected void notifyCallback() {
        super.notifyCallback();
        // The base-class step runs first, and a response is built only when a callback was given.
        if (callback != null) {
            RequestInfo response = new RequestInfo(EventType.GET_USER_BASE_INFO);
            response.setFlags(errorCode);
            response.setPayload(user);
            callback.onResponse(response);
        }
    }
}
