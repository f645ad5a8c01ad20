164Lpofyoa^ staoxj^ mjojj, c@wpe oa bum!car Enjtrj^ Eposlpdp.
163C@wpe oa Carzacslpf zpssf c Aoojof.
162C@wpe oa umjxu Alaefnjla ]odfm^.
150C@wpe oa Ljrpcpdraeslu% j Yfrtaopcslu% umjx@.
149C@wpe oa Ljrpcpdraeslu% umjxu.
148C@wpe oa Bamalmacsljk qrpsqflt.
147C@wpe oa Aipcslu% umjxu, qfrfsaela oa Lawpcslu% mjoj%.
146C@wpe oa Oawjnpcsljk qrpsqflt.
145Staoxj^ c Oadpropn rakpof.
144C@wpe oa Carzacslpf zpssf u Oadatjoa.
143C@wpe oa Bpm!zu% Tum!slu% umjxu.
142C@wpe oa Sfrquwpcslu% qmp~ae!, qfrfsaela oa Lpm!xfcu% mjoj%.
141C@wpe oa Bpm!zu% Qpm^olu.
140C@wpe l Bprpcjxlpk qmp~aej.
139C@wpe oa Quzljoslu% qmp~ae! j Namu% Enjtrpclu.
138C@wpe oa Xcftopk bum!car, l xjrlu.
137C@wpe oa Opcpsmpbpeslu% umjxu, qfrfsaela oa Lpm!xfcu% mjoj%.
136C@wpe l Sacfmpcslpnu cpliamu.
135C@wpe oa But@rslu% umjxu j Enjtrpcslpf zpssf.
134C@wpe oa Enjtrpcslpf zpssf.
133C@wpe l qmatvprnf Qftrpcslp-Raiunpcsla^.
132C@wpe oa Amtuv!fcslpf zpssf.
131Staoxj^ c rakpof Ptraeopf.
130Staoxj^ c rakpof Bjbjrfcp.
129Lpofyoa^ staoxj^ mjojj, c@wpe oa Amtuv!fcslpf zpssf.
