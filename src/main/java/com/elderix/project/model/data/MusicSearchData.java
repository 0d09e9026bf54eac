/*
 * Search result wrapper: an int status and a DataBean with a list of InfoBean entries. Each entry
 * carries a hash, a singer name, a song name, an int type and a selection mark. The status and
 * data are read-only, while each entry's selection can be changed by callers.
 */
package com.elderix.project.model.data;

import java.util.List;

public class MusicSearchData {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when absent, so check it before iterating.
         */
        private List<InfoBean> info;

        public List<InfoBean> getInfo() {
            return info;
        }

        public static class InfoBean {
            /**
             * The only mutable field, so marking selection changes the entry object itself and
             * every holder of that list sees the change.
             */
            private boolean select;
            private String hash;
            private String singername;
            private String songname;
            /**
             * An int type that reads 0 when absent.
             */
            private int type;

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getHash() {
                return hash;
            }

            public String getSingername() {
                return singername;
            }

            public String getSongname() {
                return songname;
            }

            public int getType() {
                return type;
            }
        }
    }
}
