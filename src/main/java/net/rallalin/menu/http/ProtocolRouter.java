/*
 * Maps the query namespace of a response to the parser that reads it, keeping one parser object
 * per namespace in each of two maps that the constructor builds. The list path reaches dispatch
 * and the push path reaches dispatchPush. meach:gift:lists is in both maps, so which parser reads
 * a gift list depends on the path.
 */
package net.rallalin.menu.http;

import java.util.HashMap;

import net.rallalin.menu.MessageParser;
import net.rallalin.menu.TaskDetailParser;
import net.rallalin.menu.TaskInviteParser;
import net.rallalin.menu.TaskItemParser;
import net.rallalin.menu.TaskListParser;
import net.rallalin.menu.TaskMainParser;
import net.rallalin.menu.TaskMenuParser;
import net.dorroria.goods.GoodsListParser;
import net.dorroria.goods.HotGoodsListParser;

public class ProtocolRouter {
	private HashMap handlers = new HashMap();
	private HashMap pushHandlers = new HashMap();

	public ProtocolRouter() {
		this.registerHandlers();
		this.registerPushHandlers();
	}

	public void registerHandlers() {
		handlers.put("meach:task:menu2", new TaskMenuParser());
		handlers.put("meach:task:level_list", new TaskListParser());
		handlers.put("meach:task:level_info", new TaskDetailParser());
		handlers.put("meach:task:daily_list", new TaskItemParser());
		handlers.put("meach:task:daily_info", new TaskInviteParser());
		handlers.put("meach:task:main", new TaskMainParser());
		handlers.put("meach:gift:lists", new GoodsListParser());
		handlers.put("push:http_push:push_msg",new MessageParser());
	}

	public void registerPushHandlers() {
		pushHandlers.put("meach:gift:lists", new HotGoodsListParser());
	}

	/**
	 * Synchronized on this router together with dispatchPush, so the shared parser objects handle
	 * one document at a time. A namespace with no entry gets no callback at all, and an exception
	 * from a parser is only printed.
	 */
	public synchronized void dispatch(String xml, String namespace,
			DataCallback dataCallback) {
		if (handlers.get(namespace) != null) {
			Parser parser = (Parser) handlers.get(namespace);
			try {
				parser.parse(xml, dataCallback);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public synchronized void dispatchPush(String xml,String namespace, DataCallback callback) {
		if (pushHandlers.get(namespace) != null) {
			Parser parser = (Parser) pushHandlers.get(namespace);
			try {
				parser.parse(xml, callback);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
