package net.calnovan;

/**
 * The one setting that points the app's servers at a machine of the run's choosing: the Java
 * system property duimian.server=HOST:PORT. Unset, the addresses the code names stand as they
 * are. Set, the dispatcher, the IM server, the media and image servers and every HTTP endpoint
 * are reached at HOST:PORT; an HTTP address keeps its path and query and becomes
 * http://HOST:PORT/path?query.
 */
public class ServerSetting {

	public static final String PROPERTY = "duimian.server";

	/** The only place the setting is read. Null when it is unset or has no ':'. */
	private static String[] hostAndPort() {
		String value = System.getProperty(PROPERTY);
		if (value == null) {
			return null;
		}
		value = value.trim();
		int colon = value.lastIndexOf(':');
		if (colon <= 0 || colon == value.length() - 1) {
			return null;
		}
		return new String[] { value.substring(0, colon), value.substring(colon + 1) };
	}

	public static String host(String literal) {
		String[] setting = hostAndPort();
		return setting == null ? literal : setting[0];
	}

	public static String port(String literal) {
		String[] setting = hostAndPort();
		return setting == null ? literal : setting[1];
	}

	public static String url(String literal) {
		String[] setting = hostAndPort();
		if (setting == null || literal == null) {
			return literal;
		}
		int scheme = literal.indexOf("://");
		int start = scheme < 0 ? 0 : scheme + 3;
		int path = literal.length();
		for (int i = start; i < literal.length(); i++) {
			char c = literal.charAt(i);
			if (c == '/' || c == '?' || c == '#') {
				path = i;
				break;
			}
		}
		return "http://" + setting[0] + ":" + setting[1] + literal.substring(path);
	}
}
