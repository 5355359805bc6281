/*
 * DatingSceneBackgroundParser subclass that stores the IqPacketRouter passed at construction, set
 * once.
 */
package net.calnovan;

import net.welvelix.parser.DatingSceneBackgroundParser;

class DatingBackgroundsListHandler extends DatingSceneBackgroundParser{

	final IqPacketRouter router;
	
	DatingBackgroundsListHandler(IqPacketRouter router){
		this.router = router;
	}
}
