/*
 * A SearchOrgParser subclass whose sole addition is the stored IqPacketRouter.
 */
package net.calnovan;

import net.welvelix.parser.SearchOrgParser;

class OrganizationSearchHandler extends SearchOrgParser{

	final IqPacketRouter router;
	
	OrganizationSearchHandler(IqPacketRouter router){
		this.router = router;
	}
}
