/*
 * Extends PicLinkListParser, adding just the IqPacketRouter handed to its constructor.
 */
package net.calnovan;

import net.welvelix.parser.PicLinkListParser;

class TopBannerHandler extends PicLinkListParser{

	final IqPacketRouter router;
	
	TopBannerHandler(IqPacketRouter router){
		this.router = router;
	}
}
