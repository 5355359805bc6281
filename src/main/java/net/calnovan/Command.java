/*
 * Plain holder pairing a CommandType action with a string value. Both stay null until their
 * setters run, since the constructor stores nothing.
 */
package net.calnovan;

public class Command {
	private CommandType action;
	private String value;

	public Command(String actionname, String valuenameString, String valueString) {
		
	}
		public void setAction(CommandType action){
			this.action = action;
		}

		public CommandType getAction(){
			return action;
		}
		
		public void setValue(String value){
			this.value = value;
		}

		public String getValue(){
			return value;
		}
}
