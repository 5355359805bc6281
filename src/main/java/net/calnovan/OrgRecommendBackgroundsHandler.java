/*
 * Subclasses OrganizationsRecommendBackgroundsParser without overriding anything; its only
 * addition is the final IqPacketRouter passed at construction.
 */
package net.calnovan;

import net.welvelix.parser.OrganizationsRecommendBackgroundsParser;

class OrgRecommendBackgroundsHandler extends OrganizationsRecommendBackgroundsParser{

	final IqPacketRouter router;
	
	OrgRecommendBackgroundsHandler(IqPacketRouter router){
		this.router = router;
	}
}
