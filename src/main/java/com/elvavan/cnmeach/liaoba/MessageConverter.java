/*
 * Builds a Message2 from a ChatbarMember whose generically named fields carry chat-bar message
 * data. The height field chooses the message type, and the other fields are copied across one to
 * one, with three of them parsed as ints.
 */
package com.elvavan.cnmeach.liaoba;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.dalrira.Message2;

public class MessageConverter {
    /**
     * Type mapping: "text" 0, "pic" 3, "audio" 1, "redpacket" 43, "grab" 44, "face" 26, both tools
     * 24, "skill" 46. Any other value leaves the type as new Message2 sets it. The height must not
     * be null.
     */
    public static Message2 toMessage(ChatbarMember member) {
        Message2 msg = new Message2();

        String chatType = member.getHeight();

        if (chatType.equals("text")) {
            msg.setType(0);
        } else if (chatType.equals("pic")) {
            msg.setType(3);
        } else if (chatType.equals("audio")) {
            msg.setType(1);
        } else if (chatType.equals("tool_guss")) {
            msg.setType(24);
            msg.setSubject("2-" + member.getWeight());
        } else if (chatType.equals("tool_dice")) {
            msg.setType(24);
            msg.setSubject("1-" + member.getWeight());
        } else if (chatType.equals("redpacket")) {
            msg.setType(43);
        } else if (chatType.equals("grab")) {
            msg.setType(44);
        } else if (chatType.equals("face")) {
            msg.setType(26);
        } else if (chatType.equals("skill")) {
            // A skill carries its level as the subject and its title as the tags.
            msg.setType(46);
            msg.setSubject(String.valueOf(member.getLevel()));
            msg.setTags(member.getTitle());
        }

        msg.setExtraData(member.getCompany());
        msg.setExtraJson(member.getRemark());
        msg.setEmoji(member.getHobby());
        msg.setOrderId(member.getExtraOne());
        msg.setSticker(member.getExtraTwo());
        msg.setNotice(member.getExtraThree());

        msg.setFrom(member.getCity());
        msg.setFromAvatar(member.getPictureUrl());
        msg.setBody(member.getWeight());
        msg.setFromNick(member.getProvince());
        msg.setMsgId(member.getNickName());
        // the chat bar's views (ChatBarMsgUtil) know a message by its id
        msg.setId(member.getNickName());

        // The vip, vauth and position values are parsed from age, birthday and sex with a default
        // of 0.
        msg.vip = NumberParser.parseIntOrDefault(member.getAge(), 0);
        msg.vauth = NumberParser.parseIntOrDefault(member.getBirthday(), 0);
        msg.position = NumberParser.parseIntOrDefault(member.getSex(), 0);

        msg.setFileId(member.getJob());
        msg.setRecLen(member.getEducation());
        msg.setTransferId(member.getUserId());
        msg.setRedPacket(member.getIntro());
        msg.setEmoji(member.getHobby());
        // sourceId comes from school, and MessageTimeComparator orders chat-bar messages by this
        // value read as a long.
        msg.setSourceId(member.getSchool());

        return msg;
    }
}
