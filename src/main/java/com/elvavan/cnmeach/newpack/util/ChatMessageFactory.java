/*
 * Turns a received FlowerBall into a Message2 addressed to the current session, and can also store
 * a separate ball record along with that message. createMessage copies the sender fields into
 * fromMessage and sets its type from the ball's content. When save is true it builds a type-19
 * message that carries the ball. It then updates the conversation, saves the messages, refreshes
 * the task and saves the ball, all through App.sessionStore.
 */
package com.elvavan.cnmeach.newpack.util;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.StringUtils;

import java.util.Date;

import net.dalrira.FlowerBall;
import net.dalrira.Message2;

public class ChatMessageFactory {
	public static Message2 createMessage(FlowerBall flowerBall, boolean save) {
		// A null ball returns null, and nothing is saved.
		Message2 fromMessage = null;
		if (flowerBall != null) {
			fromMessage = new Message2();
			fromMessage.setType(flowerBall.getType());
			fromMessage.setFrom(flowerBall.getFrom());
			fromMessage.setFromNick(flowerBall.getFromNick());

			fromMessage.setTo(App.Session.getJid());
			fromMessage.setFromAvatar(flowerBall.getFromAvatar());
			fromMessage.setJid(flowerBall.getFrom());
			fromMessage.setDate(new Date());

			// Text wins over voice: a ball with both a body and a fileId becomes type 0 with the
			// body only. With neither, or with a blank sender, the ball's own type stays.
			if (!StringUtils.isBlank(flowerBall.getFrom())) {
				if (!StringUtils.isBlank(flowerBall.getBody())) {
					fromMessage.setBody(flowerBall.getBody());
					fromMessage.setType(0);
				} else if (!StringUtils.isBlank(flowerBall.getFileId())) {
					fromMessage.setType(1);
					fromMessage.setFileId(flowerBall.getFileId());
					fromMessage.setRecLen(flowerBall.getRecLen());
				}
			}
			if (save) {
				Message2 ballMessage = new Message2();
				ballMessage.setType(19);
				ballMessage.setMessageKind(flowerBall.getMessageKind());
				ballMessage.setJid(flowerBall.getJid());
				ballMessage.setFrom(flowerBall.getJid());
				ballMessage.setFromNick(flowerBall.getFromNick());
				ballMessage.setFromAvatar(flowerBall.getFromAvatar());
				// The sender is cleared on the ball only after fromMessage has copied it above, so
				// fromMessage keeps its from value.
				flowerBall.setFrom(null);
				flowerBall.setMsgId(ballMessage.getMsgId());
				ballMessage.setBall(flowerBall);
				ballMessage.setJid(ballMessage.getFrom());
				ballMessage.setTo(App.Session.getJid());
				ballMessage.setToNick(App.Session.getNick());
				ballMessage.setFromNick(ballMessage.getFromNick());
				// The chat face is carried as the award (as the service does); the type stays 19.
				ballMessage.setAward(ballMessage.getChatFace());
				App.sessionStore.updateConversation(ballMessage.getFrom(), true);
				App.sessionStore.saveMessage(ballMessage);
				App.refreshTask(ballMessage.getFrom(), true);
				// The ball's msgId is set again after the first saveMessage, so the ball carries
				// the id the message holds at this point.
				ballMessage.getBall()
						.setMsgId(ballMessage.getMsgId());
				App.sessionStore.saveFlowerBall(ballMessage.getBall());
				App.sessionStore.saveMessage(ballMessage);
				App.sessionStore.saveMessage(fromMessage);

			}
		}
		return fromMessage;
	}

}
