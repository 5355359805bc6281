/*
 * A RankParser subclass that only stores the given IqPacketRouter.
 */
package net.calnovan;

import net.welvelix.parser.RankParser;

class OrganizationRankHandler extends RankParser{

	final IqPacketRouter router;
	
	OrganizationRankHandler(IqPacketRouter router){
		this.router = router;
	}
}
