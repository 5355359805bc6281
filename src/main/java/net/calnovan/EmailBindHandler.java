/*
 * BindEmailParser subclass holding the IqPacketRouter passed to its constructor.
 */
package net.calnovan;

import net.welvelix.parser.BindEmailParser;

class EmailBindHandler extends BindEmailParser{

	final IqPacketRouter router;
	
	EmailBindHandler(IqPacketRouter router){
		this.router = router;
	}
}
