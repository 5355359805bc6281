/*
 * MemberDetailParser subclass that holds a final reference to its IqPacketRouter.
 */
package net.calnovan;

import net.welvelix.parser.MemberDetailParser;

class HallOfFameSpecHandler extends MemberDetailParser{

	final IqPacketRouter router;
	
	HallOfFameSpecHandler(IqPacketRouter router){
		this.router = router;
	}
}
