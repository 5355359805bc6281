/*
 * An OrganizationFundsParser subclass whose sole addition is the stored IqPacketRouter.
 */
package net.calnovan;

import net.welvelix.parser.OrganizationFundsParser;

class OrganizationRecordHandler extends OrganizationFundsParser{

	final IqPacketRouter router;
	
	OrganizationRecordHandler(IqPacketRouter router){
		this.router = router;
	}
}
