/*
 * Each method fetches a URL's body as text through UrlReader, parses it as a JSON object and turns
 * one field into a yes/no verdict. Any failure, such as a missing field, bad JSON or a network
 * error, prints the stack trace and yields false.
 */
package me.lanrevio.proxy.check;

import java.io.StringReader;

import javax.json.Json;
import javax.json.JsonNumber;
import javax.json.JsonObject;
import javax.json.JsonReader;
import javax.json.JsonString;

import me.lanrevio.proxy.UrlReader;
import me.lanrevio.proxy.file.Config;

public class Parsers {

    public static boolean parseIpHub(String url){
        try {
            String file = UrlReader.readUrl(url);
            JsonReader reader = Json.createReader(new StringReader(file));
            JsonObject object = reader.readObject();
            JsonNumber proxy = object.getJsonNumber("proxy");
            // Only a numeric proxy value of exactly 1 counts as a proxy; 0, 2 or any other number
            // returns false.
            if (proxy.intValue()==1) return true;
            else if(proxy.intValue()==0) return false;
            else return false;
        }catch (Exception ex){
        	ex.printStackTrace();
        	return false;
        }
    }
    
    public static boolean parseProxyCheck(String url){
        try {
            String file = UrlReader.readUrl(url);
            JsonReader reader = Json.createReader(new StringReader(file));
            JsonObject object = reader.readObject();
            JsonString proxy = object.getJsonString("proxy");
            // This is a substring match, so a body with proxy "yes" returns true and any other
            // text returns false.
            if (proxy.getString().contains("yes")) return true;
            else return false;
        }catch (Exception ex){
        	ex.printStackTrace();
        	return false;
        }
    }
    
    public static boolean parseCountry(String url){
    	try {
    		String file = UrlReader.readUrl(url);
    		JsonReader reader = Json.createReader(new StringReader(file));
    		JsonObject object = reader.readObject();
    		JsonString code = object.getJsonString("countryCode");
    		// The address is allowed if the countryCode text contains any configured entry, for
    		// example code PL matching entry PL. An empty list makes every lookup return false.
    		for(String s : Config.listCountry) {
    			if(code.getString().contains(s)) return true;
    		}
    		return false;
    	}catch(Exception ex) {
    		ex.printStackTrace();
    		return false;
    	}
    }
}
