/*
 * Describes one catalogue entry in the component picker. It holds the tag and argument string
 * handed to the circuit when the entry is chosen, a display name and icon resource id, the type
 * labels used by filtering, and a "new" flag. Every constructor chains to the six-argument one,
 * which leaves arguments null and premium false unless given.
 */
package com.lanvevan.garsazo.components_list;

import java.util.ArrayList;

public class ListItemComponent {
    private String componentTag="";
    private String name="";
    private int icon;
    private String info=null;
    /**
     * The constructor stores the caller's list itself, so later changes to that list change what
     * isType matches.
     */
    private ArrayList<String> types;
    private String arguments=null;
    private boolean premium=false;
    private boolean newComponent=false;

    public ListItemComponent(String pComponentTag, String pComponentName, int pIconID, String pArguments, Boolean isPremium, ArrayList<String> pTypes){
        componentTag=pComponentTag;
        name=pComponentName;
        icon=pIconID;
        types=pTypes;
        arguments=pArguments;
        premium=isPremium;
    }

    public ListItemComponent(String pComponentTag, String pComponentName, int pIconID, Boolean isPremium, ArrayList<String> pTypes){
        this(pComponentTag, pComponentName, pIconID, null, isPremium, pTypes);
    }

    public ListItemComponent(String pComponentTag, String pComponentName, int pIconID, String pArguments, ArrayList<String> pTypes){
        this(pComponentTag, pComponentName, pIconID, pArguments, false, pTypes);
    }
    public ListItemComponent(String pComponentTag, String pComponentName, int pIconID, ArrayList<String> pTypes){
        this(pComponentTag, pComponentName, pIconID, null, false, pTypes);
    }
    /**
     * This is the only constructor that sets the new flag; it always passes null arguments and
     * premium false.
     */
    public ListItemComponent(String pComponentTag, String pComponentName, int pIconID, boolean pIsNew, ArrayList<String> pTypes){
        this(pComponentTag, pComponentName, pIconID, null, false, pTypes);
        newComponent=pIsNew;
    }

    public String getComponentTag(){
        return componentTag;
    }

    public String getName(){
        return this.name;
    }

    public int getIcon(){
        return this.icon;
    }

    public String getInfo(){
        return this.info;
    }

    /**
     * Uses ArrayList.contains, so the match is by equals on the whole label.
     */
    public boolean isType(String pType){
        return types.contains(pType);
    }

    public String getArguments(){return this.arguments;}

    public boolean isPremium(){
        return true;
    }

    public boolean isNewComponent(){
        return newComponent;
    }
}
