/*
 * Inherits SetRankLocationParser's behaviour and stores the given IqPacketRouter in a final field.
 */
package net.calnovan;

import net.welvelix.parser.SetRankLocationParser;

class SetLocationHandler extends SetRankLocationParser{

	final IqPacketRouter router;
	
	SetLocationHandler(IqPacketRouter router){
		this.router = router;
	}
}
