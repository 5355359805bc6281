package net.calnovan;

import net.welvelix.parser.OrganizationsRecommendBackgroundsParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class RecommendBackgroundsHandler extends OrganizationsRecommendBackgroundsParser{

	final IqPacketRouter router;
	
	RecommendBackgroundsHandler(IqPacketRouter router){
		this.router = router;
	}
}
