/*
 * Extends UnWeiboBindParser, adding just the IqPacketRouter handed to its constructor.
 */
package net.calnovan;

import net.welvelix.parser.UnWeiboBindParser;

class WeiboUnbindHandler extends UnWeiboBindParser{

	final IqPacketRouter router;
	
	WeiboUnbindHandler(IqPacketRouter router){
		this.router = router;
	}
}
