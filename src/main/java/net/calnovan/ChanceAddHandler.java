/*
 * XuehuiCountParser subclass that stores its IqPacketRouter in a final field.
 */
package net.calnovan;

import net.welvelix.parser.XuehuiCountParser;

class ChanceAddHandler extends XuehuiCountParser{

	final IqPacketRouter router;
	
	ChanceAddHandler(IqPacketRouter router){
		this.router = router;
	}
}
