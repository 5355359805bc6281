package net.calnovan;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the generic iq requests: an iq of type get or set, addressed to the service sub-domain
 * (module) of the namespace, with the caller's RequestParam elements inside its query, and sends
 * them over the running connection.
 */
public class PacketSender {

	private static final String DEFAULT_DOMAIN = "mk";

	/** The iq goes to module.domain; the domain is the client's, as set from the dispatcher. */
	private static String build(List params, String module, String namespace, String type) {
		IqPacket packet = new IqPacket();
		String domain = DEFAULT_DOMAIN;
		if (LooveeService.controller != null && LooveeService.controller.getAppKey() != null) {
			domain = LooveeService.controller.getAppKey();
		}
		packet.setTo(module + "." + domain);
		packet.setNamespace(namespace);
		if (type != null) {
			packet.setType(type);
		}
		// A request without elements is written as an empty query.
		packet.setElements(params == null ? new ArrayList() : new ArrayList(params));
		return packet.toXml();
	}

	public static String buildGetPacket(List params, String module, String namespace) {
		return build(params, module, namespace, IqType.get.name());
	}

	public static String buildQuery(List params, String module, String namespace) {
		return build(params, module, namespace, IqType.get.name());
	}

	public static String buildSetPacket(List params, String module, String namespace) {
		return build(params, module, namespace, IqType.set.name());
	}

	public static String buildSetQuery(List params, String module, String namespace) {
		return build(params, module, namespace, IqType.set.name());
	}

	public static String createActionPacket(List params, String module, String namespace) {
		return build(params, module, namespace, IqType.set.name());
	}

	public static String buildPacket(List params, String module, String namespace) {
		return build(params, module, namespace, null);
	}

	public static String build(List params, String module, String namespace) {
		return build(params, module, namespace, null);
	}

	public static String buildRequest(List params, String module, String namespace) {
		return build(params, module, namespace, null);
	}

	public static String buildSignedRequest(List params, String module, String namespace) {
		return build(params, module, namespace, null);
	}

	public static String buildPostRequest(List params, String module, String namespace) {
		return build(params, module, namespace, null);
	}

	public static String buildIq(List params, String module, String namespace) {
		return build(params, module, namespace, null);
	}

	public static String buildIqPacket(List params, String module, String namespace) {
		return build(params, module, namespace, null);
	}

	public static String createPacket(List params, String module, String namespace) {
		return build(params, module, namespace, null);
	}

	/** Nothing is sent while no client exists; the client sends only over an open connection. */
	public static void send(String packet) {
		if (LooveeService.controller != null) {
			LooveeService.controller.sendRaw(packet);
		}
	}

	public static void sendPacket(String packet) {
		send(packet);
	}
}
