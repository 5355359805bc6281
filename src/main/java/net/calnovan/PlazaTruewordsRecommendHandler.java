package net.calnovan;

import net.welvelix.parser.PlazaTruewordsRecommendParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class PlazaTruewordsRecommendHandler extends PlazaTruewordsRecommendParser{

	final IqPacketRouter router;
	
	PlazaTruewordsRecommendHandler(IqPacketRouter router){
		this.router = router;
	}
}
