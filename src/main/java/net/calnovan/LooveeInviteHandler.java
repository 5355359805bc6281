/*
 * Extends InviteCodeParser, adding just the IqPacketRouter handed to its constructor.
 */
package net.calnovan;

import net.welvelix.parser.InviteCodeParser;

class LooveeInviteHandler extends InviteCodeParser{

	final IqPacketRouter router;
	
	LooveeInviteHandler(IqPacketRouter router){
		this.router = router;
	}
}
