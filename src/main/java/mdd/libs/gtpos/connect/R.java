package mdd.libs.gtpos.connect;

public final class R {

	private R(){
		
	}
	
	public static final class string {
		public static int app_name=2131689502;
		private string(){}
	}
	
}
