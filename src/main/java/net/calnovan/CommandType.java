package net.calnovan;

/**
 * Uppercase counterpart of IqType.
 */
public enum CommandType {
	//set  get  result  error
	SET, GET,RESULT,ERROR
}
