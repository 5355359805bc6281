/*
 * A WeiboBindParser subclass that only stores the given IqPacketRouter.
 */
package net.calnovan;

import net.welvelix.parser.WeiboBindParser;

class WeiboBindHandler extends WeiboBindParser{

	final IqPacketRouter router;
	
	WeiboBindHandler(IqPacketRouter router){
		this.router = router;
	}
}
