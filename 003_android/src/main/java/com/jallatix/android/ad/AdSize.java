/*
 * Lists the supported ad sizes; each gives a byte code and its width and height as decimal
 * strings.
 */
package com.jallatix.android.ad;

public enum AdSize {
	Size_320X48 {
		@Override
		public byte getValue(){
			return 3;
		}
		
		@Override
		public String getHeight(){
			return "48";
		}
		
		@Override
		public String getWidth(){
			return "320";
		}
	},
	Size_320X270 {
		@Override
		public byte getValue(){
			return 2;
		}
		
		@Override
		public String getHeight(){
			return "270";
		}
		
		@Override
		public String getWidth(){
			return "320";
		}
	},
	Size_480X40 {
		@Override
		public byte getValue(){
			return 1;
		};
		
		@Override
		public String getHeight(){
			return "40";
		}
		
		@Override
		public String getWidth(){
			return "480";
		}
	}, 
	Size_480X64 {
		@Override
		public byte getValue(){
			return 7;
		}; 
		
		@Override
		public String getHeight(){
			return "64";
		}
		
		@Override
		public String getWidth(){
			return "480";
		}
	},
	/**
	 * Placeholder size with code 0 and both dimensions "0".
	 */
	Size_NA {
		@Override
		public byte getValue(){
			return 0;
		};
		
		@Override
		public String getHeight(){
			return "0";
		}
		
		@Override
		public String getWidth(){
			return "0";
		}
	},
	Size_540X80 {
		@Override
		public byte getValue(){
			return 8;
		}
		
		@Override
		public String getHeight(){
			return "80";
		}
		
		@Override
		public String getWidth(){
			return "540";
		}
	}, 
	Size_748X110 {
		@Override
		public byte getValue(){
			return 4;
		}
		
		@Override
		public String getHeight(){
			return "110";
		}
		
		@Override
		public String getWidth(){
			return "748";
		}
	}, 
	Size_480X72 {
		@Override
		public byte getValue(){
			return 9;
		}; 
		
		@Override
		public String getHeight(){
			return "72";
		}
		
		@Override
		public String getWidth(){
			return "480";
		}
	};
	
	/**
	 * The code is fixed per constant and is not the ordinal: Size_320X48 is declared first but
	 * returns 3, and Size_480X40 returns 1.
	 */
	public abstract byte getValue();
	
	/**
	 * Returned as text, so callers needing a number must parse it; for example, Size_748X110 gives
	 * "110".
	 */
	public abstract String getHeight();
	
	public abstract String getWidth();
}
